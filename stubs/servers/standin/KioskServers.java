/*
 * Stand-ins for the retailer's servers that can't be had, plain JDK, on 127.0.0.1. Each answers
 * every request from the request itself and the data file given to it (read anew per request):
 *   stock   the REST stock service: POST .../Obtener/Articulo, RequestJson in, ResponseJson out;
 *   precios the SOAP price service: VerificadorRequestEnvelop in, VerificadorResponseEnvelop out;
 *   puntos  the SOAP points service: getCustomerInfo in, its comma-separated infoResult out;
 *   socket  the TCP price server: SOH/length/id/command/code/EOT frames, "A" or "E" replies.
 * Start: java stubs/servers/standin/KioskServers.java <stock|precios|puntos|socket> <datafile> <port>
 * Data files: ';'-separated lines, '#' starts a comment (columns in stubs/servers/data/).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public final class KioskServers implements Closeable {

    public final int port;
    private final Closeable stop;

    private KioskServers(int port, Closeable stop) {
        this.port = port;
        this.stop = stop;
    }

    public static void main(String[] args) throws IOException {
        KioskServers server = start(args[0], args[1], Integer.parseInt(args[2]));
        System.out.println(args[0] + " stand-in on 127.0.0.1:" + server.port + " from " + args[1]);
    }

    /** Starts one stand-in; port 0 takes a free port, read back from {@link #port}. */
    public static KioskServers start(String service, String dataFile, int port) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        if (service.equals("socket")) {
            ServerSocket server = new ServerSocket(port, 50, local);
            List<Socket> open = new CopyOnWriteArrayList<>();
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket socket = server.accept();
                        open.add(socket);
                        Thread connection = new Thread(() -> serveFrames(socket, dataFile));
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            });
            accept.start();
            return new KioskServers(server.getLocalPort(), () -> {
                server.close();
                for (Socket socket : open) {
                    socket.close();
                }
            });
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(local, port), 0);
        http.createContext("/", exchange -> {
            try (HttpExchange ex = exchange) {
                String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String[] reply = service.equals("stock") ? stock(ex.getRequestURI().getPath(), request, dataFile)
                        : service.equals("precios") ? precios(request, dataFile) : puntos(request, dataFile);
                byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", reply[2] + "; charset=utf-8");
                ex.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
                ex.getResponseBody().write(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        http.start();
        return new KioskServers(http.getAddress().getPort(), () -> http.stop(0));
    }

    @Override
    public void close() throws IOException {
        stop.close();
    }

    /** The data file's rows whose first column is key (all rows when key is null). */
    static List<String[]> rows(String dataFile, int column, String key) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] cells = line.split(";", -1);
            if (!line.trim().isEmpty() && !line.startsWith("#") && cells[column].equals(key)) {
                rows.add(cells);
            }
        }
        return rows;
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Columns: modelo;sku;descripcion;precioNormal;precioVigente;precioCencosud;talla;color;stockActual;stockAnterior;ventas;antiguedad;notaCredito */
    static String[] stock(String path, String request, String dataFile) throws IOException {
        Matcher sku = Pattern.compile("\"SkuEan\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
        if (!path.endsWith("/Obtener/Articulo") || !sku.find()) {
            return new String[]{"404", "{}", "application/json"};
        }
        List<String[]> found = rows(dataFile, 1, sku.group(1));
        if (found.isEmpty()) {
            return new String[]{"200", "{\"CodigoRespuesta\":1,\"MensajeRespuesta\":"
                    + json("Articulo " + sku.group(1) + " no existe") + "}", "application/json"};
        }
        String[] p = found.get(0);
        StringBuilder stock = new StringBuilder();
        for (String[] r : rows(dataFile, 0, p[0])) {
            stock.append(stock.length() == 0 ? "" : ",").append("{\"Sku\":").append(json(r[1]))
                    .append(",\"Talla\":").append(json(r[6])).append(",\"Color\":").append(json(r[7]))
                    .append(",\"StockActual\":").append(r[8]).append(",\"StockAnterior\":").append(r[9])
                    .append(",\"Ventas\":").append(r[10]).append(",\"Atiguedad\":").append(r[11])
                    .append(",\"NotaCredito\":").append(json(r[12])).append("}");
        }
        return new String[]{"200", "{\"CodigoRespuesta\":0,\"MensajeRespuesta\":\"OK\",\"SkuEan\":" + json(p[1])
                + ",\"DescripcionProducto\":" + json(p[2]) + ",\"PrecioNormal\":" + p[3] + ",\"PrecioVigente\":" + p[4]
                + ",\"PrecioConcosud\":" + p[5] + ",\"Stock\":[" + stock + "]}", "application/json"};
    }

    static String text(Document request, String localName) {
        return request.getElementsByTagNameNS("*", localName).getLength() == 0 ? ""
                : request.getElementsByTagNameNS("*", localName).item(0).getTextContent().trim();
    }

    static Document parse(String request) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8)));
    }

    static String envelope(String prefix, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + prefix + ":Envelope xmlns:" + prefix
                + "=\"http://schemas.xmlsoap.org/soap/envelope/\"><" + prefix + ":Body>" + body
                + "</" + prefix + ":Body></" + prefix + ":Envelope>";
    }

    /** Columns: ean;nombre;precio;facConsumo;pum;medidaPum;referencia (the socket server uses the first three). */
    static String[] precios(String request, String dataFile) throws Exception {
        String ean = text(parse(request), "cargaEan");
        List<String[]> found = rows(dataFile, 0, ean);
        if (found.isEmpty()) {
            return new String[]{"500", envelope("soapenv", "<soapenv:Fault><faultcode>soapenv:Server</faultcode>"
                    + "<faultstring>EAN " + xml(ean) + " no existe</faultstring></soapenv:Fault>"), "text/xml"};
        }
        String[] p = found.get(0);
        return new String[]{"200", envelope("soapenv", "<respuestaResponse xmlns=\"http://verificador.ws.topgroup.com\">"
                + "<respuestaReturn><nombre>" + xml(p[1]) + "</nombre><precio>" + p[2] + "</precio><facConsumo>" + p[3]
                + "</facConsumo><pum>" + p[4] + "</pum><medidaPum>" + xml(p[5]) + "</medidaPum><referencia>" + xml(p[6])
                + "</referencia></respuestaReturn></respuestaResponse>"), "text/xml"};
    }

    /**
     * Columns: clientId;nombre;puntos;vigencia. infoResult fields: 0 code, 1 clientId, 2 clientTypeId,
     * 3 nombre, 4 businessDate, 5 storeNumber, 6 puntos, 7 posNumber, 8 transactionNumber, 9 vigencia,
     * 10 status, 11 approvalNumber.
     */
    static String[] puntos(String request, String dataFile) throws Exception {
        Document in = parse(request);
        String id = text(in, "clientId");
        List<String[]> found = rows(dataFile, 0, id);
        String[] c = found.isEmpty() ? new String[]{id, "", "0", ""} : found.get(0);
        String info = String.join(",", found.isEmpty() ? "1" : "0", id, text(in, "clientTypeId"), c[1],
                text(in, "businessDate"), text(in, "storeNumber"), c[2], text(in, "posNumber"),
                text(in, "transactionNumber"), c[3], found.isEmpty() ? "CLIENTE NO EXISTE" : "CLIENTE EXISTE",
                text(in, "approvalNumber"));
        return new String[]{"200", envelope("soap", "<loy:getCustomerInfoResponse xmlns:loy=\"http://LoyaltyServiceWS.cencosud.ws.com\">"
                + "<loy:getCustomerInfoResult>" + xml(info) + "</loy:getCustomerInfoResult></loy:getCustomerInfoResponse>"), "text/xml"};
    }

    /** Reads SOH...EOT frames on one connection and answers each, until the client closes it. */
    static void serveFrames(Socket socket, String dataFile) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                if (b == 0x01) {
                    frame.reset();
                } else if (b != 0x04) {
                    frame.write(b);
                } else {
                    out.write(priceFrame(frame.toString("UTF-8"), dataFile));
                    out.flush();
                }
            }
        } catch (IOException e) {
            // connection gone
        }
    }

    /**
     * Request body: length(4) id(6) command(1) code length(2) code. Reply: SOH length(4) id(6) then
     * "A" desc length(2) desc "1" price length(2) decimals(1) price, or "E" code length(2) code; EOT.
     */
    static byte[] priceFrame(String request, String dataFile) throws IOException {
        String id = request.substring(4, 10);
        String code = request.substring(13);
        List<String[]> found = request.substring(10, 11).equals("A") ? rows(dataFile, 0, code) : new ArrayList<>();
        String payload = found.isEmpty() ? "E" + String.format("%02d", code.length()) + code
                : "A" + String.format("%02d", found.get(0)[1].length()) + found.get(0)[1]
                + "1" + String.format("%02d", found.get(0)[2].length()) + "0" + found.get(0)[2];
        return ("\u0001" + String.format("%04d", id.length() + payload.length()) + id + payload + "\u0004")
                .getBytes(StandardCharsets.UTF_8);
    }
}
