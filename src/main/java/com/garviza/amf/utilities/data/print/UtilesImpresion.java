/*
 * Helps prepare output for a printer: it reads and saves the printer's address and name, turns a
 * bare 12-character MAC into colon form, splits and pads text for fixed-width lines, and converts
 * text to bytes. The MAC goes through SharedPreferencesUtilities under EXTRA_DEVICE_ADDRESS, while
 * the name lives in the "WM Prefs" file, so the two values sit in separate stores.
 */
package com.garviza.amf.utilities.data.print;

import android.content.Context;
import android.content.SharedPreferences;

import com.garviza.amf.utilities.utils.SharedPreferencesUtilities;
import com.garviza.amf.utilities.utils.UtilitiesCustomTags;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UtilesImpresion {

    /**
     * CRLF line ending.
     */
    public static String newLine = "\r\n";

    public static String obtenerMACPrefs(Context context)
    {
        return SharedPreferencesUtilities.getString(context, UtilitiesCustomTags.EXTRA_DEVICE_ADDRESS, null);
    }

    public static String obtenerNombreImpresoraPrefs(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ManejoImpresion.SHARE_PREF_WM_APP, Context.MODE_PRIVATE);
        return  sharedPreferences.getString(ManejoImpresion.SHARE_PREF_PROP_NOMBRE_IMPRESORA,null);
    }

    public static void guardarMACPrefs(Context context, String strMAC, String strNombreImpresora)
    {
        SharedPreferences shared = context.getSharedPreferences(ManejoImpresion.SHARE_PREF_WM_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(ManejoImpresion.SHARE_PREF_PROP_NOMBRE_IMPRESORA, strNombreImpresora);
        // The MAC is written through the shared helper, not this editor, so apply only commits the
        // name.
        SharedPreferencesUtilities.putString(context, UtilitiesCustomTags.EXTRA_DEVICE_ADDRESS, strMAC);
        editor.apply();
    }

    public static String formatearMac(String mac)
    {
        // Values that already contain colons, or are not exactly 12 characters long, are returned
        // unchanged.
        if (!mac.contains(":") && mac.length() == 12)
        {
            char[] address = new char[17];
            int write = 0;
            int temp = 0;

            // Copies six pairs and inserts a colon after each except the last, e.g. "001122AABBCC"
            // becomes "00:11:22:AA:BB:CC"; after the sixth pair write equals 17, so no colon is
            // added.
            for (int i = 0; i < 12; i += temp)
            {
                temp = 2;
                mac.getChars(i, i + temp, address, write);
                write += 2;
                if (write < 17)address[write++] = ':';
            }
            mac = new String(address);
        }

        return mac;
    }

    public static String AjustarCaracteresNoImprimibles(String cadena){

        Dictionary<String , String> dict = new Hashtable<>();

        dict.put("á", "\u00e1");
        dict.put("é", "\u00e9");
        dict.put("í", "\u00ed");
        dict.put("ó", "\u00f3");
        dict.put("ú", "\u00fa");
        dict.put("Á", "\u00c1");
        dict.put("É", "\u00c9");
        dict.put("Í", "\u00cd");
        dict.put("Ó", "\u00d3");
        dict.put("Ú", "\u00da");
        dict.put("ñ", "\u00f1");
        dict.put("Ñ", "\u00d1");

        Enumeration e = dict.keys();

        // For each letter in the table, the text is scanned, and on the first match replaceAll
        // swaps every occurrence for the table value before the next letter is tried.
        while (e.hasMoreElements()) {

            String caracterBuscado = e.nextElement().toString();
            String caracterReemplazo = dict.get(caracterBuscado);

            for(int i = 0; i < cadena.length(); i++)
                if (String.valueOf(cadena.charAt(i)) == caracterBuscado) {

                    cadena = cadena.replaceAll(caracterBuscado, caracterReemplazo);
                    break;
                }

        }

        return  cadena;

    }

    public static List<String> splitInChunks(String input, int chunkSize) {

        List<String> chunkList = new ArrayList<>();

        // Null or empty input yields an empty list.
        if(input == null || input.isEmpty()) return chunkList;

        final int inputLength = input.length();
        // A non-positive size, or input no longer than the size, yields a single element holding
        // the whole input.
        if(chunkSize <= 0 || inputLength <= chunkSize)
        {
            chunkList.add(input);
            return chunkList;
        }

        // The last chunk may be shorter, e.g. "abcdefg" with size 3 gives "abc", "def", "g".
        for(int start = 0, end; start < inputLength ; start = end)
            chunkList.add(input.substring(start, Math.min(inputLength, (end = start + chunkSize ))));

        return chunkList;

    }

    public static String padRight(String cadena, int length, char charPad){

        // Strings already at or above length come back unchanged.
        return StringUtils.rightPad(cadena, length, charPad);
    }

    public static String padLeft(String cadena, int length, char charPad){

        return  StringUtils.leftPad(cadena, length, charPad);
    }

    public static byte[] Convertir(String texto){

        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream( );

        try
        {
            // getBytes without arguments uses the platform default charset.
            byteOutputStream.write( texto.getBytes( ) );
        }
        catch( IOException e )
        {
            e.printStackTrace( );
        }

        return ( byteOutputStream.toByteArray( ) );
    }

}
