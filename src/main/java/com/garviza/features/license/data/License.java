/*
 * Checks license serials against this device and stores accepted ones on external storage. The
 * legacy check compares the serial with an uppercase hex string derived from the device IMEI, or
 * MAC when there is no IMEI. The newer check hex-decodes the serial, XORs it with a key built from
 * the app name and device id, decrypts it with Cryptography and Base64-decodes it. The result is
 * split on "/" into expiry date, user and application id, and the date is compared with the
 * current time. Both checks write into one static MsgResult and store 0 (incorrect), 1 (valid) or
 * 2 (expired) in SharedPreferencesLic. createFile and readFile pass the serial through
 * KeyStoreHelper to and from a file named "license" + id + ".lic".
 */
package com.garviza.features.license.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.garviza.core.LogerAuthentication;
import com.garviza.core.cryptography.Cryptography;
import com.garviza.core.cryptography.KeyStoreHelper;
import com.garviza.core.data.DeviceHelper;
import com.garviza.features.license.R;
import com.garviza.features.license.domain.entities.LicenceModel;
import com.garviza.features.license.domain.entities.MsgResult;
import com.garviza.features.license.domain.entities.SharedPreferencesLic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class License {

    private Context context;
    private SharedPreferencesLic sharedPreferencesLic;
    /**
     * Static, so every instance shares one result object, and each constructor replaces it with a
     * new one set to response false and an empty message.
     */
    private static MsgResult msgResult;

    public License(Context context) {
        this.context = context;
        sharedPreferencesLic = new SharedPreferencesLic(context);
        msgResult = new MsgResult();
        msgResult.setResponse(false);
        msgResult.setMessage("");
    }

    /**
     * Returns the digest, or null when the input is null or the algorithm is unavailable; callers
     * get no exception for either case.
     */
    private static byte[] generarHash(String algoritmo, byte[] texto) {
        if (texto == null) return null;
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algoritmo);
            md.update(texto);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    // VERIFICACION PARA AMBIENTES ANTERIORES

    private static String GetDecrypKey(String keyTwo) {
        String strKey1 = "MD1";
        String strKey2 = "WM0";
        return strKey1 + keyTwo + strKey2;
    }

    /**
     * Reads two hex characters per byte. Byte.parseByte is signed, so any pair above 7F throws,
     * and any failure returns "". For "4142", the bytes 0x41 and 0x42 give "AB". With an odd
     * length, the last character is dropped by the division.
     */
    private static String HexToString(String num) {
        String encodedHex = "";
        try {
            byte[] bval = new byte[num.length() / 2];
            for (int i = 0; i < bval.length; i++) {
                bval[i] = Byte.parseByte(
                        mySubString(num, i * 2, 2), 16);
            }

            Charset cs = Charset.forName("UTF-8");
            encodedHex = new String(bval, cs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedHex;
    }

    private static  String mySubString(String str, int start, int len) {
        // Clamps the end to the string length, so asking past the end returns the tail instead of
        // throwing; a start past the end or a negative len still throws.
        int toIndex = Math.min(len + start, str.length());
        return str.substring(start, toIndex);
    }

    /**
     * Any decryption failure becomes "", which then flows on through Base64 decoding and
     * splitting.
     */
    private static String getDecrytedValue(String text, String keyDecryp){
        String textDecryp;
        try
        {
            Cryptography cryp = new Cryptography();
            textDecryp = cryp.decrypt(text.trim(), keyDecryp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            textDecryp = "";
        }

        return textDecryp;
    }

    private static String Base64Decode(String text) {
        String textDecode = "";
        try
        {
            // DEFAULT flags accept line breaks in the input; malformed Base64 throws, and the
            // method returns "".
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            textDecode = new String(data, Charset.forName("UTF8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return textDecode;
    }

    /**
     * Makes a run of NUL characters as long as the missing width, then swaps each NUL for
     * strToOccurance: ("a", 2, "0") gives "0a". An input longer than length gives a negative array
     * size and throws.
     */
    private static String padLeft(String inputString, int length, CharSequence strToOccurance) {
        String dataString = new String(new char[length - inputString.length()]).replace("\0", strToOccurance);
        dataString += inputString;

        return dataString;
    }

    /**
     * XORs each ASCII byte with the key byte at the same index modulo the key length, so applying
     * it twice with the same key restores the text. For example, 'A' (0x41) ^ 'M' (0x4D) gives
     * 0x0C. An empty key divides by zero, and that ArithmeticException is not caught here.
     */
    public static String counterSign(String data, String strClave)
    {
        String result;
        try
        {
            byte[] countBytes = data.getBytes("US-ASCII");
            byte[] claveBytes = strClave.getBytes("US-ASCII");

            for (int i = 0; i < countBytes.length; i++)
            {
                countBytes[i] = (byte)(countBytes[i] ^ claveBytes[i % claveBytes.length]);
            }

            result = new String(countBytes, "US-ASCII");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * The match is exact and case-sensitive against 16 uppercase hex digits. On success the result
     * code is not set, so it keeps whatever value the shared result already held.
     */
    final MsgResult validateLicenseOld(String valueLicense) {
        try {
            String licenseSystem = gethexString(generateLicense());
            LogerAuthentication.debug("validateLicenseOld() called", License.class);
            if (valueLicense.equals(licenseSystem)) {
                msgResult.setResponse(true);
                msgResult.setMessage(context.getString(R.string.message_license_ok));
                sharedPreferencesLic.setValorLicencia(1);
            }else{
                msgResult.setCode(999);
                msgResult.setResponse(false);
                msgResult.setMessage(context.getString(R.string.message_license_incorrect));
                sharedPreferencesLic.setValorLicencia(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            msgResult.setCode(999);
            msgResult.setResponse(false);
            msgResult.setMessage(context.getString(R.string.message_license_incorrect));
            sharedPreferencesLic.setValorLicencia(0);
        }
        LogerAuthentication.debug("validateLicenseOld response with: msgResult = [" + msgResult +"]", License.class);
        return msgResult;
    }

    final MsgResult validateLicense(String license, String nameApp) {
        // ---- DESENCRIPTACION
        try {
            // An empty serial skips every step and returns the shared result unchanged, which is
            // response false and an empty message straight after construction.
            if(license.length() > 0) {
                LogerAuthentication.debug("validateLicense called with: nameApp = [" + nameApp + "]", License.class);
                String decrypKey = GetDecrypKey(getKey(nameApp));
                String hexString = HexToString(license);
                String licenseDecryped = counterSign(hexString, decrypKey);
                String licenseDesencryped = getDecrytedValue(licenseDecryped, decrypKey);
                String licenseDecodeBase64 = Base64Decode(licenseDesencryped);
                String[] licenseReverse = intermediate(licenseDecodeBase64);
                // The date field is kept whole unless the decoded text is shorter than two
                // characters; then the negative length makes substring throw. DateFromChar turns
                // each character code into two hex digits, so codes 0x20, 0x25, 0x12, 0x31 give
                // "20251231" for yyyyMMdd parsing.
                licenseReverse[0] = DateFromChar(mySubString(licenseReverse[0], 0, licenseDecodeBase64.length() - 2));
                // getAuthorization returns the same static object. When the split does not give
                // exactly three parts, the result and the stored value are left as they were.
                msgResult = (getAuthorization(licenseReverse));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            msgResult.setResponse(false);
            msgResult.setMessage(context.getString(R.string.message_license_incorrect));
            sharedPreferencesLic.setValorLicencia(0);
        }
        LogerAuthentication.debug("validateLicense response with: msgResult = [" + msgResult + "]", License.class);
        return msgResult;
    }

    private byte[] generateLicense() throws Exception {
        String imei = DeviceHelper.getIMEI(context);
        if (imei == null) {
            imei = DeviceHelper.getMac(context);
        }
        if (imei == null) {
            throw new Exception();
        }

        // DECODING IMEI
        String cadena = String.format("%1$16s", imei).replace(' ', '0');
        byte[] tm = hexToByte(cadena);

        return getDeviceIDXor(tm);
    }

    /**
     * Only a 16-character input is converted; any other length gives eight zero bytes.
     * Character.digit returns -1 for a non-hex character, and that -1 still folds into the byte.
     */
    private byte[] hexToByte(String s) {
        byte[] data = new byte[8];
        int len = s.length();
        if (len == 16) {
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        + Character.digit(s.charAt(i + 1), 16));
            }
        }
        return data;
    }

    /**
     * MD5 gives 16 bytes, and byte i of the result is hash[i] ^ hash[i + 8]. The input must be at
     * most 8 bytes, which hexToByte ensures.
     */
    private byte[] getDeviceIDXor(byte[] bytesImei) {
        byte[] imeiXor = new byte[bytesImei.length];
        byte[] valorMAC = generarHash("MD5", bytesImei);
        for (int i = 0; i < bytesImei.length; i++) {
            imeiXor[i] = (byte) (valorMAC[i] ^ valorMAC[i + 8]);
        }
        return imeiXor;
    }

    private String gethexString(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int ii = 0; ii < data.length; ++ii) {
            // %X on a Byte prints it unsigned, so -1 becomes "FF", and 8 bytes give 16 characters.
            stringBuilder.append(String.format("%02X", data[ii]));
        }
        return stringBuilder.toString();
    }

    // OPERACION ENTRE VARIABLES
    private String getKey(String key) {
        String mac = DeviceHelper.getIMEI(context);
        if (mac == null) {
            mac = DeviceHelper.getMacAddress();
            if (mac == null) {
                throw new RuntimeException("Contract violation device whitout mac or imei");
            }
        }
        key += mac;
        return key;
    }

    private String[] intermediate(String license) {
        // String.split drops trailing empty strings, so "a/b/" yields two parts and fails the
        // three-part check.
        return license.split("/");
    }

    private String DateFromChar(String clicenseB2) {
        String Day = "";
        for (int i = 0; i < clicenseB2.length() ; ++i)
        {
            // A character above 0xFF gives three or more hex digits, so padLeft throws and the
            // license is treated as incorrect.
            Day += padLeft(Integer.toHexString(clicenseB2.charAt(i)), 2, "0");
        }
        return Day;
    }


    private MsgResult getAuthorization(String[] licenta) {
        // Any other part count returns the result untouched and does not update the stored value.
        if (licenta.length == 3) {// license is: aa/bb/cc
            try {
                LicenceModel licenceModel = new LicenceModel();
                licenceModel.setFechaLimite(licenta[0]);
                licenceModel.setUsuario(licenta[1]);
                licenceModel.setIdAplicacion(licenta[2]);

                msgResult.setLicenceModel(licenceModel);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdfResult = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date dateExpirationFormat = sdf.parse(licenta[0]);
                // Formatting and parsing again keeps the expiry at 00:00:00 of that day in the
                // default time zone, so the license is valid only strictly before the expiry date
                // starts. SimpleDateFormat is lenient by default, so out-of-range parts such as
                // month 13 roll over instead of failing.
                Date dateExpiration = sdfResult.parse(sdfResult.format(dateExpirationFormat));
                Date dateSystem = new Date(System.currentTimeMillis());
                if ((dateSystem.compareTo(dateExpiration) == -1)) {
                    // Licenta OK
                    msgResult.setResponse(true);
                    msgResult.setMessage("License Validate");
                    sharedPreferencesLic.setValorLicencia(1);
                    // A user field of "*" marks the result with code 3; otherwise the code is left
                    // as it was.
                    if (licenta[1].equals("*")) {
                        msgResult.setCode(3);
                    }
                } else {
                    msgResult.setResponse(false);
                    msgResult.setCode(-1);
                    msgResult.setMessage(context.getString(R.string.message_license_expired));
                    sharedPreferencesLic.setValorLicencia(2);
                }
            } catch (Exception e) {
                msgResult.setResponse(false);
                msgResult.setCode(999);
                msgResult.setMessage(context.getString(R.string.message_license_incorrect));
                sharedPreferencesLic.setValorLicencia(0);
            }
        }
        return msgResult;
    }

    void createFile(String license, String idAplicacion){
        LogerAuthentication.debug("createFile() called", License.class);
        try {
            // Only the KeyStoreHelper output is written, never the raw serial; a null output skips
            // writing.
            String licenseData = KeyStoreHelper.encrypt(null, license);
            if (licenseData != null) {
                String sFileName = "license" + idAplicacion + ".lic";
                File myExternalFile;
                File sdDir = Environment.getExternalStorageDirectory();
                myExternalFile = new File(sdDir, sFileName);
                if (!myExternalFile.exists()) {
                    create(myExternalFile, licenseData);
                } else {
                    // An existing file is replaced, but if it cannot be deleted nothing is written
                    // and no error is reported.
                    if (myExternalFile.delete()) {
                        create(myExternalFile, licenseData);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void create(File file, String license){
        try{
            file.createNewFile();
            FileOutputStream fileOutPutStream = new FileOutputStream(file);
            // OutputStreamWriter uses the platform default charset, and no newline is added after
            // the text.
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fileOutPutStream);
            myOutWriter.append(license);
            myOutWriter.close();
            fileOutPutStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines are joined without separators and blank lines are skipped before decryption. A missing
     * file, an empty file or any failure returns "", which callers treat as no stored license.
     */
    String readFile(String idAplicacion) {
        LogerAuthentication.debug("readFile() called", License.class);
        try {
            StringBuilder text = new StringBuilder();
            String sFileName = "license" + idAplicacion;
            File myExternalFile;
            sFileName += ".lic";
            File sdDir = Environment.getExternalStorageDirectory();
            myExternalFile = new File(sdDir, sFileName);
            if (myExternalFile.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(myExternalFile));
                String line;

                while ((line = br.readLine()) != null) {
                    if (!line.isEmpty()) {
                        text.append(line);
                    }
                }
                br.close();
                if (!TextUtils.isEmpty(text)) {
                    return KeyStoreHelper.decrypt(null, text.toString());
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

}
