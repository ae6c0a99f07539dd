/*
 * Asks a price server over a TCP socket for a product's description and price and reports the
 * reply to a ListenerResponse. getPrice builds the framed request and logs it. On a background
 * thread it then arms a timeout and sends the request through a Client shared by every instance.
 * dataReceived and dataFail are the Comunicacion callbacks given to that Client. dataReceived
 * removes the timeout before parsing, so the timeout runnable reports an error only when no reply
 * has arrived in time. The request and response structures are fields reused between calls on one
 * instance.
 */
package com.garviza.kiosk.core.communication;

import android.content.Context;
import android.os.Handler;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.data.socket.entities.DataComando;
import com.garviza.kiosk.core.data.socket.entities.EstructuraGeneral;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.data.socket.entities.Responce;
import com.garviza.kiosk.core.data.socket.entities.ResponseConsulta;
import com.garviza.kiosk.core.data.socket.entities.SocketsAtributos;
import com.garviza.kiosk.core.data.socket.tcp.Client;
import com.garviza.kiosk.core.data.socket.tcp.Comunicacion;
import com.garviza.kiosk.core.util.LogManager;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

public class ServiceSocket implements Comunicacion {

    private Context context;
    private ListenerResponse listenerResponse;
    private ConfigurationPreference mConfigurationPreference;


    private EstructuraResponse estructuraResponse;
    private static final String CMD_ERROR = "E";
    private static final String CMD_CONSULTA = "A";
    private static final String CMD_COD_BARRAS = "A";

    private static final String ID = "000002";
    private Handler handler;
    private Runnable rCancelar;


    private DataComando dataComando;
    private EstructuraGeneral estructuraGeneral;

    private Thread consultaComandoThread;
    public static byte SOH = (byte) 0x01;
    private byte[] send;
    public static byte EOT = (byte) 0x04;
    /**
     * Static, so one connection object is shared by all instances and survives between lookups.
     * getPrice replaces it only when the host or port changes, and the timeout runnable clears it.
     */
    private static Client client;

    public ServiceSocket(Context context, ListenerResponse listenerResponse) {

        this.context = context;
        this.listenerResponse = listenerResponse;
        mConfigurationPreference = new ConfigurationPreference(context);

        estructuraResponse = new EstructuraResponse();
        estructuraGeneral = new EstructuraGeneral();
        dataComando = new DataComando();

        // A Handler created without a Looper uses the constructing thread's Looper, so the timeout
        // runnable runs on that thread, not on the query thread.
        handler = new Handler();
        // Cancela la conexion si no llega respuesta dentro del timeout
        rCancelar = new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != client) {
                        client.cancel();
                        client = null;
                    }
                    // A timeout uses flag false and no message, the same shape as a REST transport
                    // failure.
                    listenerResponse.returnDataError(false, null);
                } catch (Exception e) {
                }
            }
        };
    }

    public void getPrice(final String codigo) {
        final String host = mConfigurationPreference.getKeyIpServidorPrecios();
        final String port = mConfigurationPreference.getKeyPuertoServidorPrecios();
        // The setting is in seconds: a stored "5" gives 5000 ms. A non-numeric value throws before
        // anything is sent.
        final long timeOutSocket = 1000 * Long.valueOf(mConfigurationPreference.getKeyTimeout());


        estructuraGeneral.setSoh(String.valueOf(SOH));
        estructuraGeneral.setId(ID);
        dataComando.setCmd(CMD_CONSULTA);
        dataComando.setCodigo(codigo);
        estructuraGeneral.setEot(String.valueOf(EOT));

        estructuraGeneral.setDataComando(dataComando);
        try {
            send = estructuraGeneral.RequestConsulta(estructuraGeneral);
        } catch (NullPointerException e) {
            e.printStackTrace();
            // If building the request throws a NullPointerException, an empty payload is logged
            // and still sent.
            send = "".getBytes();
        }
        /**
         * Log Entrada Socket
         */
        LogManager.guardarRegistroSocketIn(context, new String(send));

        // With a null or empty host or port, the request is only logged; no thread starts and the
        // listener gets no callback.
        if (host != null && port != null && !host.isEmpty() && !port.isEmpty()) {
            consultaComandoThread = new Thread() {
                @Override
                public void run() {

                    try {
                        // The timeout is armed before connecting or sending, so a fast reply always
                        // finds it to cancel, and a send that throws still ends in the timeout.
                        handler.postDelayed(rCancelar, timeOutSocket);

                        // The first call, or a call to another host or port, creates and sets up
                        // the client. Later calls reuse it to send and then close the connection.
                        if (null == client || !client.compareHostPort(host, Integer.valueOf(port))) {
                            client = Client.getInstance(host, Integer.valueOf(port), send);
                            client.setCallback(ServiceSocket.this);
                            client.setup();

                        } else {
                            client.setCallback(ServiceSocket.this);
                            client.enviarMsg(send);
                            client.CerrarConexion();
                        }

                    } catch (Exception e) {
                        LogManager.guardarRegistroError(context, LogManager.LOG_SOCKET_ENTRADA, e.toString());
                    }
                }
            };
            consultaComandoThread.start();
        }
    }

    @Override
    public void dataReceived(SocketsAtributos atributos) {

        // Removing the timeout first keeps a reply from being followed by a second error report
        // from the timeout.
        if (handler != null && rCancelar != null) {
            handler.removeCallbacks(rCancelar);
        }

        if (consultaComandoThread != null) {
            //Nos aseguramos si el hilo esta vivo
            if (!consultaComandoThread.isAlive()) {
                //Obtenemos el estado del hilo
                Thread.State state = consultaComandoThread.getState();
                //Si el hilo se encuentra en estado TERMINATED
                if (state == Thread.State.TERMINATED) {
                    //lo interrumpimos
                    consultaComandoThread.interrupt();
                    consultaComandoThread = null;
                }
            }
        }
        /**
         * Log Salida Socket
         */

        LogManager.guardarRegistroSocketOut(context, new String(atributos.getMessage()));

        // The raw message is decoded with the platform default charset and parsed into a Responce;
        // a null result is reported as a malformed command.
        estructuraGeneral = estructuraGeneral.setResponce(new String(atributos.getMessage()));

        // Se captura la respuesta
        if (estructuraGeneral.getResponce() != null) {
            Responce responce = estructuraGeneral.getResponce();
            // The reply's command letter picks the outcome: "E" is not found, "A" is a price
            // answer, and anything else is a malformed command.
            if (responce.getCmd().equals(CMD_ERROR)) {

                // mostrar mensaje producto no encontrado
                listenerResponse.returnDataError(true, context.getResources().getString(R.string.producto_no_encntrado));
            } else if (responce.getCmd().equals(CMD_CONSULTA)) {
                // The cast relies on the parser producing a ResponseConsulta whenever the command
                // is "A".
                ResponseConsulta responseConsulta = (ResponseConsulta) responce;

                String desc = responseConsulta.getCampo1();
                String price = responseConsulta.getCampo2();

                //muestra de datos de socket a interfaz
                estructuraResponse.setDescProduct(desc);
                // The first field is the description and the second the price, which must be an
                // integer string or Integer.valueOf throws.
                estructuraResponse.setPriceVigente(Integer.valueOf(price));
                listenerResponse.returnDataSuccess(estructuraResponse, null, 0, null);

            } else {
                listenerResponse.returnDataError(true, "Error en la estructura del comando recibido");
            }
        } else {
            listenerResponse.returnDataError(true, "Error en la estructura del comando recibido");
        }

    }

    /**
     * Failures reported by the Client are logged and passed on with flag true, so mensajeFail
     * reaches the listener as a displayable message.
     */
    @Override
    public void dataFail(String mensajeFail) {
        /**
         * Log Error Socket
         */
        LogManager.guardarRegistroError(context, LogManager.LOG_SOCKET_SALIDA, mensajeFail);
        listenerResponse.returnDataError(true, mensajeFail);
    }

}
