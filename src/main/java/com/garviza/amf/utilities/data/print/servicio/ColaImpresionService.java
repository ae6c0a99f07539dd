/*
 * Runs a background print queue for one Bluetooth printer. A polling callback on the main-thread
 * handler checks every 1.5 s for a stored MAC address and queued jobs, and when both exist it
 * starts a connect task. Connection states come back as messages to mHandler. Reaching the
 * connected state runs the print loop off the main thread, and dropping to no connection starts
 * another attempt while retries are allowed. The print loop sends each job at the head of the
 * queue in 1 KB blocks and removes it only after it is sent, then schedules the next poll. The
 * poll, the connect task and the handler share the retry fields; the print loop and the connect
 * task check cancelado before rescheduling.
 */
package com.garviza.amf.utilities.data.print.servicio;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.data.print.UtilesImpresion;
import com.garviza.amf.utilities.data.print.bluetooth.CoreComBluetooth;
import com.garviza.amf.utilities.data.print.bluetooth.msgTypes;
import com.garviza.amf.utilities.data.print.negocio.Respuesta;

public class ColaImpresionService extends Service {
    //    constantes
    public static final int MAXIMO_IMPRESIONES = 20;
    /**
     * Delay between polls, and also before the first poll after onCreate.
     */
    public static final long NOTIFY_INTERVAL = 1500L; // en mseg
    //    atributos
    private static String TAG = "WM AMF";

    /**
     * Fixed notification id, so each sendNotification call replaces the previous notification
     * instead of adding another.
     */
    private int NOTIFICACION = 0;
    NotificationManager notifManager;
    /**
     * Set only in onDestroy. Once it is true, the print loop and the connect task no longer
     * schedule polls, and notificar removes the notification instead of updating it.
     */
    boolean cancelado = false;
    Handler mHandlerConteo = null;
    private String nombreDispositivoBt = null;
    private String macImpresora = null;
    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Created by iniciarConexionBluetooth and reporting through mHandler. It is set to null when
     * the stored MAC changes, so the next connection builds a new one.
     */
    private CoreComBluetooth btCoreImp = null;

    ConectarImpresoraAsyncTask tareaConectarImp;
    /**
     * While true, a drop to no connection in mHandler starts another connect task. It is cleared
     * by each poll, by a missing MAC, by cancellation, or when the attempts run out.
     */
    private boolean reintentarConexion = true;
    /**
     * Counts connect attempts since the last reset. Tasks connect while it is 0 to 5, which gives
     * six attempts.
     */
    private int intentosConexion = 0;
    /**
     * Wait before each retry, growing by 500 ms per attempt after the first: 4500 ms for the
     * second attempt, up to 6500 ms for the sixth. Each poll resets it to 4000.
     */
    private int demoraConexionms = 4000;
    /**
     * Copied from each job as it prints. It gates the toasts in notificar and the success message
     * of a connect task.
     */
    private Boolean notificar = false;
    /**
     * Passed as despertar to imprimir, so every job is preceded by the fixed four-byte command.
     */
    private boolean sewoo = true;


    /**
     * One poll cycle, run on the main thread. It stops any connect task still running and resets
     * the retry state, so each cycle starts with a fresh set of attempts. With no MAC or an empty
     * queue it reschedules itself. Otherwise it starts a connect task and leaves rescheduling to
     * that task or to the print loop.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Calls mRunnable");
            //  Detener mHandler y Task
            if (tareaConectarImp != null && tareaConectarImp.getStatus() != AsyncTask.Status.FINISHED && !tareaConectarImp.isCancelled()) {
                tareaConectarImp.cancel(true);
            }
            reintentarConexion = false;
            intentosConexion = 0;
            demoraConexionms = 4000;
            // verificar si existe una MAC
            String mac = UtilesImpresion.obtenerMACPrefs(getApplicationContext());
            // Inicializar impresion si hubo cambio de Mac
            if (macImpresora != null && !macImpresora.equals(mac)) {
                //  se desconectara el Bluetooth por causa del Cambio de MAC
                cerrarConexionBt();
                btCoreImp = null;
            }

            macImpresora = mac;
            // verificar si hay impresiones en cola
            int conteo = LinkedList.getInstance().size();


            if (macImpresora == null || macImpresora.isEmpty()) {
                notificar("Debe Registrar la MAC de la Impresora a usara", Toast.LENGTH_SHORT);
                mHandlerConteo.postDelayed(mRunnable, NOTIFY_INTERVAL);
            } else if (conteo <= 0) {
                notificar("Sin Pendientes", Toast.LENGTH_SHORT);
                mHandlerConteo.postDelayed(mRunnable, NOTIFY_INTERVAL);
            } else {
                // Lets mHandler retry if the connection this task starts drops to no connection.
                reintentarConexion = true;
                //  ejecutar tarea segundo plano
                tareaConectarImp = new ConectarImpresoraAsyncTask();
                tareaConectarImp.execute();
            }
        }
    };

    /**
     * TAG is static, so this assignment changes the tag for every later log in the class.
     */
    public ColaImpresionService() {
        TAG = "WM Impresi\u00f3n";
        reintentarConexion = true;
        intentosConexion = 0;
        notificar = false;
        cancelado = false;
        macImpresora = null;
    }

    /**
     * Work starts from onCreate, so repeated start requests only log. START_NOT_STICKY keeps the
     * system from recreating the service after killing it unless new start requests arrive.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.i(TAG, "Received start id " + startId + ": " + intent);
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand Exception: ", e);
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    /**
     * The service is only started, never bound, so binding returns no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts the polling chain after one interval. Any earlier pending poll is removed first, so
     * only one chain runs.
     */
    @Override
    public void onCreate() {
        notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mHandlerConteo != null) {
            mHandlerConteo.removeCallbacks(mRunnable);
        } else {
            mHandlerConteo = new Handler();
        }
        // agregar a la cola para ejecutar
        mHandlerConteo.postDelayed(mRunnable, NOTIFY_INTERVAL);
    }

    /**
     * Drops every queued job, then sets cancelado before calling notificar, so the notification is
     * cancelled rather than posted again. Cancelling the task and removing pending polls end the
     * cycle, and the Bluetooth link is closed last.
     */
    @Override
    public void onDestroy() {
        LinkedList.getInstance().removeAll();
        cancelado = true;
        if (tareaConectarImp != null) {
            tareaConectarImp.cancel(true);
        }
        mHandlerConteo.removeCallbacks(mRunnable);
        cerrarConexionBt();
        notificar("Detener Impresion", Toast.LENGTH_SHORT);
        super.onDestroy();
    }

    //    privados
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            byte[] writeBuf;
            byte[] readBuf;
            switch (msg.what) {
                case msgTypes.MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        case CoreComBluetooth.STATE_CONNECTED:     // conectado
                            // Printing sleeps between blocks and jobs, so it runs off the main
                            // thread, after any connect task, on the executor those tasks use.
                            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    gestionarImpresion();
                                }
                            });
                            Log.i(TAG, "handleMessage: STATE_CONNECTED: " + nombreDispositivoBt);
                            break;
                        case CoreComBluetooth.STATE_CONNECTING:     // cargando la conexion
                            Log.i(TAG, "handleMessage: STATE_CONNECTING: " + nombreDispositivoBt);
                            break;
                        case 1:     // escuchando
                            Log.i(TAG, "handleMessage: STATE_LISTEN");
                            break;
                        case CoreComBluetooth.STATE_NONE:     // sin conexion
                            // reintentar siempre y cuando este activado el valor para reintentar
                            if (reintentarConexion) {
                                new ConectarImpresoraAsyncTask().execute();
                            }
                            Log.i(TAG, "handleMessage: STATE_NONE: not connected");

                            break;
                        case CoreComBluetooth.STATE_DISCONNECTED:     // desconectado
                            Log.i(TAG, "handleMessage: STATE_DISCONNECTED");
                            break;
                    }
                    break;
                case msgTypes.MESSAGE_READ:
                    readBuf = (byte[]) msg.obj;
                    // construir el mensaje recibido
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    Log.d(TAG, readMessage);
                    break;
                case msgTypes.MESSAGE_WRITE:
                    writeBuf = (byte[]) msg.obj;
                    // construir el mensaje enviado
                    String writeMessage = new String(writeBuf);
                    Log.d(TAG, writeMessage);
                    break;
                case msgTypes.MESSAGE_DEVICE_NAME:
                    // obtenemos el nombre del dispositivo conectado
                    nombreDispositivoBt = msg.getData().getString(msgTypes.DEVICE_NAME);
                    Log.i(TAG, "handleMessage: CONNECTED TO: " + nombreDispositivoBt);
                    break;
                case msgTypes.MESSAGE_TOAST:
                    String mensaje = msg.getData().getString(msgTypes.TOAST);
                    Log.i(TAG, "handleMessage: TOAST: " + mensaje);
                    break;
                case msgTypes.MESSAGE_INFO:
                    String info = msg.getData().getString(msgTypes.INFO, "");
                    // A missing string gives the empty default, so the INFO key is read as an int
                    // instead. A value absent in both forms logs as "int: 0".
                    if (info.length() == 0) {
                        info = String.format("int: %d", msg.getData().getInt(msgTypes.INFO));
                    }
                    Log.i(TAG, "handleMessage: INFO: " + info);
                    break;
            }
        }
    };

    /**
     * Prints from the head of the queue until it is empty, a job fails, or MAXIMO_IMPRESIONES jobs
     * are done. At the end it schedules the next polling cycle, unless the service was destroyed
     * while it printed.
     */
    private void gestionarImpresion() {
        EstructuraColaImpresion registro;
        // Reaching the print loop means the link works, so the attempt count starts over for the
        // next drop.
        intentosConexion = 0;
        int impresionesHechas = 0;
        while (true) {
            if (LinkedList.getInstance().size() <= 0) {
                notificar("Sin Pendientes", Toast.LENGTH_SHORT);
                break;
            }
            // verificar si se completo las impresiones del lote actual
            if (impresionesHechas >= MAXIMO_IMPRESIONES) {
                // With 45 queued jobs, this loop prints 20, pauses 5 s and leaves 25 for the next
                // poll. That poll runs the loop again through a connect task.
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                notificar("Maximo Impresiones por lote", Toast.LENGTH_SHORT);
                break;
            }

            // Index 1 is the head of the 1-based queue, so jobs print in the order they were
            // added.
            registro = (EstructuraColaImpresion) LinkedList.getInstance().get(1);
            notificar = registro.notificar;
            Respuesta respuesta = imprimir(registro.datos, registro.descripcion, sewoo);

            if (respuesta.getResultado()) {
                impresionesHechas++;
                // remover de cola
                LinkedList.getInstance().remove(1);

            } else {
                // The failed job stays at the head and is tried again after the next poll makes a
                // new connection attempt.
                break;
            }
        }
        // volver a comprobar si hay impresiones pendientes
        if (!cancelado) {
            mHandlerConteo.postDelayed(mRunnable, NOTIFY_INTERVAL);
        }
    }

    /**
     * Gets the adapter and, if it is off, asks to enable it and waits 1 s before checking again.
     * Each failure message names the step that failed. The core object is created only when absent
     * and then reused, with mHandler as its callback.
     */
    private Respuesta iniciarConexionBluetooth() {
        Respuesta resp = new Respuesta();
        resp.setResultado(false);
        resp.setMensaje("ERROR INCIANDO CONEXION BLUETOOTH");
        // obtener el adaptador de bluetooth local
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // si el adaptador es null, no hay bt disponible
        if (mBluetoothAdapter == null) {
            resp.setMensaje("Bluetooth no disponible");
            resp.setResultado(false);
            return resp;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
            try {
                Thread.sleep(1000); // 1 segundo
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (!mBluetoothAdapter.isEnabled()) {
            resp.setMensaje("Bluetooth no activado");
            resp.setResultado(false);
            return resp;
        }

        if (btCoreImp == null) {
            btCoreImp = new CoreComBluetooth(getApplicationContext(), mHandler);
        }
        resp.setMensaje("Comunicacion Bluetooth ok");
        resp.setResultado(true);
        return resp;
    }

    /**
     * Stops the connection but keeps the core object for reuse. The callers in this class ignore
     * the returned result.
     */
    private Respuesta cerrarConexionBt() {
        Respuesta resp = new Respuesta();
        resp.setResultado(false);
        resp.setMensaje("ERROR Cerrando conexion Bluetooth ");
        if (btCoreImp != null) {
            btCoreImp.stop();
            resp.setResultado(true);
            resp.setMensaje("Cerrada Conexion Bluetoth");
        } else {
            resp.setResultado(false);
            resp.setMensaje("no hay una Instancia de Conexion Bluetoth");
        }
        return resp;
    }

    /**
     * Runs on the connect task's thread, and its parameter shadows the field of the same name. If
     * the link is already up, it prints at once on this thread. Otherwise it only starts a
     * connection, and printing follows when mHandler sees the connected state.
     */
    private Respuesta conectarImpresora(String macImpresora) {
        Respuesta resp = new Respuesta();
        resp.setResultado(false);
        resp.setMensaje("ERROR en conectarImpresora()");
        reintentarConexion = true;
        // si existe una conexion con la impresora, no se hace nada
        if (btCoreImp != null && btCoreImp.getState() == CoreComBluetooth.STATE_CONNECTED) {
            gestionarImpresion();
            resp.setMensaje("ya hay conexion previa con Dispositivo BT");
            resp.setResultado(true);
            return resp;
        }
        // si no existe una MAC cancelar conexion
        if (macImpresora == null || macImpresora.isEmpty()) {
            resp.setResultado(false);
            resp.setMensaje("No hay MAC Impresora");
            // Retrying cannot help without a MAC, so mHandler will start no further attempts.
            reintentarConexion = false;
            return resp;
        }
        // iniciar el bluetooth
        resp = iniciarConexionBluetooth();
        if (!resp.getResultado()) {
            return resp;
        }

        // Obtener el BluetoothDevice del adaptador local
        String address = UtilesImpresion.formatearMac(macImpresora);
        BluetoothDevice device = null;
        try {
            device = mBluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            resp.setResultado(false);
            resp.setMensaje("Valor de MAC address incorrecto");
            return resp;
        }

        if (device == null) {
            resp.setResultado(false);
            resp.setMensaje("Dispositivo BT Desconocido");
            return resp;
        }

        // Intente conectarse con el dispositivo
        cerrarConexionBt();
        btCoreImp.connect(device);

        resp.setMensaje("Iniciada conexion con Dispositivo BT");
        resp.setResultado(true);
        return resp;
    }

    /**
     * One connect attempt, started both by the poll and by each drop to no connection in mHandler.
     * It runs on AsyncTask's default executor.
     */
    private class ConectarImpresoraAsyncTask extends AsyncTask<Void, String, Respuesta> {
        private Respuesta resp = new Respuesta();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Respuesta doInBackground(Void... arg0) {
            resp.setResultado(false);
            resp.setMensaje("Error en ConectarImpresoraAsyncTask");

            try {
                // After onDestroy no more attempts are made. Because cancelado is set,
                // onPostExecute does not reschedule a poll either.
                if (cancelado) {
                    reintentarConexion = false;
                    resp.setResultado(false);
                    resp.setMensaje("Impresion cancelada");
                    return resp;
                }

                int conteo = LinkedList.getInstance().size();
                if (conteo <= 0) {
                    resp.setResultado(false);
                    resp.setMensaje("Sin Pendientes");
                    return resp;
                }

                publishProgress(conteo + " impresion(es) pendiente(s)");

                // Attempts are numbered 0 to 5. The first connects at once, and later ones first
                // sleep demoraConexionms. For example, the third attempt (intentosConexion 2)
                // waits 5000 ms.
                if (intentosConexion <= 5 && reintentarConexion) {
                    if (intentosConexion > 0) {
                        demoraConexionms += 500;    // agregar esperar entre intentos
                        Thread.sleep(demoraConexionms);
                    }
                    System.out.println("intento conexion: " + intentosConexion);
                    publishProgress("Intento " + intentosConexion + "..");
                    intentosConexion++;
                    resp = conectarImpresora(macImpresora);
                } else {
                    // A seventh call finds the attempts used up, so the counter resets and
                    // retrying stops until the next poll starts over.
                    intentosConexion = 0;
                    reintentarConexion = false;
                    resp.setResultado(false);
                    resp.setMensaje("No hay conexion a la Impresora");
                }
            } catch (Exception e) {
                e.printStackTrace();
                resp.setResultado(false);
                resp.setMensaje("EXC " + e.getMessage());
            }
            return resp;
        }

        /**
         * A failed attempt reschedules the poll, which starts a fresh set of attempts. A
         * successful one leaves scheduling to mHandler and the print loop.
         */
        @Override
        protected void onPostExecute(Respuesta result) {
            if (!resp.getResultado()) {
                notificar(result.getMensaje(), Toast.LENGTH_SHORT);
                if (!cancelado) {
                    mHandlerConteo.postDelayed(mRunnable, NOTIFY_INTERVAL);
                }
            } else if (notificar) {
                notificar(result.getMensaje(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            notificar(values[0], Toast.LENGTH_SHORT);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Sends raw in blocks of up to 1024 bytes with a 200 ms pause after each, so the call blocks.
     * For example, 2500 bytes go out as 1024, 1024 and 452 bytes and take at least 600 ms. An
     * empty array sends nothing and still reports success.
     */
    private Respuesta imprimir(byte[] raw, String descripcion) {
        Respuesta resp = new Respuesta();
        resp.setResultado(false);
        resp.setMensaje("Error en imprimir()");

        try {
            if (btCoreImp.getState() != CoreComBluetooth.STATE_CONNECTED) {
                resp.setMensaje("Sin Conexion");
                resp.setResultado(false);
                return resp;
            }
            int len = raw.length;
            int streamLength = len;
            int offset = 0;
            int packetSize = 1024;

            // enviar los datos en bloques
            while (offset < len) {
                // Only the last block is shorter: packetSize shrinks to the bytes that remain.
                if (streamLength < packetSize) {
                    packetSize = streamLength;
                }
                byte[] block = new byte[packetSize];
                System.arraycopy(raw, offset, block, 0, packetSize);
                btCoreImp.write(block);
                offset += packetSize;
                streamLength -= packetSize;
                Thread.sleep(200);
            }
            resp.setMensaje("Impresion Enviada de : " + descripcion);
            resp.setResultado(true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "imprimir", e);
            resp.setResultado(false);
            resp.setMensaje("EXC imprimir()-> " + descripcion + " EXC: " + e.getMessage());
        }
        return resp;
    }

    /**
     * When despertar is true, it sends a fixed four-byte command, waits 500 ms, then sends the
     * payload. If that command fails, its result is returned and the payload is not sent.
     */
    private Respuesta imprimir(byte[] raw, String descripcion, boolean despertar) {
        if (despertar) {
            byte[] cmd = new byte[]{27, 115, 13, 10};
            Respuesta r = imprimir(cmd, "Despertar Impresora");
            if (!r.getResultado()) {
                return r;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "imprimir", e);
            }
        }
        return imprimir(raw, descripcion);
    }

    /**
     * tipo is passed as the Toast duration, so 0 is the short one. Errors are logged and never
     * reach the caller. The toast is posted to the main thread, as printing notifies from others.
     */
    void notificar(final String mensaje, final int tipo) {
        try {
            // notificación de impresiones imprimiendose
            sendNotification("Imprimiendo...", mensaje, cancelado);
            Log.i(TAG, mensaje);
            // si se activo emitir mensajes
            if (notificar) {
                // mostrar mensaje en pantalla
                mHandlerConteo.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), mensaje, tipo).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The notification is always built. When borrar is true, the one shown under the fixed id is
     * only cancelled, not replaced.
     */
    private void sendNotification(String title, String subTitle, boolean borrar) {
        Context context = getApplicationContext();
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_print)
                .setAutoCancel(true).setContentTitle(title);
        notificationCompat.setContentText(subTitle);
        notificationCompat.setTicker(subTitle);
        notificationCompat.setWhen(System.currentTimeMillis());
        if (borrar) {
            notifManager.cancel(NOTIFICACION);
        } else {
            PendingIntent pending = PendingIntent.getActivity(context, 0, new Intent(), 0);
            notificationCompat.setContentIntent(pending);
            notifManager.notify(NOTIFICACION, notificationCompat.build());
        }
    }

}
