/*
 * Opens a TCP connection through the default AndroidAsync server, writes a pending byte message
 * once connected, and forwards each incoming chunk or error to a Comunicacion listener. Both setup
 * and enviarMsg start connections whose success runs handleConnectCompleted. That method sends
 * submit and installs the data and close handlers on the new socket. The socket, submit and
 * cancellable fields are shared by these asynchronous callbacks. setCallback must be called before
 * setup or enviarMsg, since every outcome, including a normal close, is reported through the
 * callback.
 */
package com.garviza.kiosk.core.data.socket.tcp;

import android.util.Log;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.future.Cancellable;
import com.garviza.kiosk.core.data.socket.entities.SocketsAtributos;

import java.net.InetSocketAddress;

public class Client {
    private static final String ERROR = "ErrorSocket";
    /**
     * Holds the most recently built client; getInstance overwrites it on every call rather than
     * reusing it.
     */
    private static Client mInstance;
    private String host;
    private int port;
    /**
     * Bytes written right after a connection completes; enviarMsg replaces them when it has to
     * reconnect.
     */
    private byte[] submit;
    private AsyncSocket socket;
    private Comunicacion callback;
    private Cancellable cancellable;

    private Client(String host, int port, byte[] submit) {
        this.host = host;
        this.port = port;
        this.submit = submit;
    }

    /**
     * Always constructs a fresh Client, so the caller gets a new unconnected object and must call
     * setCallback and setup on it again.
     */
    public static Client getInstance(String host, int port, byte[] submit) {
        mInstance = new Client(host, port, submit);
        return mInstance;
    }

    public void setup() {
        // The returned Cancellable lets cancel or setCancellable abort a connect attempt that has
        // not finished yet.
        cancellable = AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port),
                new ConnectCallback() {
                    @Override
                    public void onConnectCompleted(Exception ex, AsyncSocket socket) {
                        if (ex != null) {
                            callback.dataFail(ex.getMessage());
                        } else {
                            Client.this.socket = socket;
                            handleConnectCompleted(ex, socket);
                        }
                    }
                });
    }

    private void handleConnectCompleted(Exception ex, AsyncSocket socket) {
        if (ex != null) {
            callback.dataFail(ex.getMessage());
            return;
        }

        // The initial write is asynchronous and only a failure is reported; a successful write
        // produces no callback.
        Util.writeAll(socket, submit, new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                if (ex != null) {
                    callback.dataFail(ex.getMessage());
                }
            }
        });

        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
                try {
                    byte[] bytes = byteBufferList.getAllByteArray();
                    System.out.println("[Client] Received Message " + new String(byteBufferList.getAllByteArray()));
                    // Each chunk delivered by the socket is passed on as its own SocketsAtributos,
                    // so a message split across TCP reads may reach the listener in pieces.
                    callback.dataReceived(new SocketsAtributos(bytes, true));

                } catch (Exception ex) {
                    callback.dataFail(ex.getMessage());
                }
            }
        });

        // Both a clean close and an error close are reported through dataFail, so listeners see
        // any closing as a failure.
        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                if (ex != null) {
                    System.out.println(ex.fillInStackTrace());
                    CerrarConexion();
                    callback.dataFail("Excepción al cerrar el socket");
                } else {
                    CerrarConexion();
                    callback.dataFail("Socket cerrado");

                }
            }
        });
    }

    // Writes on the open socket, or reconnects and sends the message once connected.
    public void enviarMsg(byte[] msg) {
        if (socket == null) {
            callback.dataFail("SoCket NULL");
            return;
        }
        // An open socket gets the message written directly; a closed one triggers a new connection
        // below.
        if (socket.isOpen()) {
            Util.writeAll(socket, msg, new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        System.out.println(ex.fillInStackTrace());
                        CerrarConexion();
                        callback.dataFail(ex.getMessage() + "55");
                    }
                }
            });

        } else {
            // Storing msg in submit makes handleConnectCompleted send it as the first write after
            // the reconnect succeeds.
            submit = msg;
            cancellable = AsyncServer.getDefault().connectSocket(
                    new InetSocketAddress(host, port),
                    new ConnectCallback() {
                        @Override
                        public void onConnectCompleted(Exception ex, AsyncSocket socket) {
                            if (ex != null) {
                                callback.dataFail(ex.getMessage());
                            } else {
                                Client.this.socket = socket;
                                handleConnectCompleted(ex, socket);
                            }
                        }
                    });
        }
    }

    public void CerrarConexion() {
        if (socket == null) {
            callback.dataFail("Socket NULL");
            return;
        }
        socket.getClosedCallback();
    }

    public boolean compareHostPort(String sIP, int sPort) {
        if (!sIP.equals(this.host)) return false;
        if (sPort != this.port) return false;
        return true;
    }

    public void setCancellable() {
        cancellable.cancel();
    }

    public void setCallback(Comunicacion callback) {
        this.callback = callback;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Unlike setCancellable, this returns false when no connect was ever started; otherwise it
     * logs and returns the result of cancelling.
     */
    public boolean cancel() {
        if (cancellable != null) {
            boolean cancelado = cancellable.cancel();
            Log.d("SOCKET", "cancelado: " + String.valueOf(cancelado));
            return cancelado;
        }
        return false;
    }
}
