/*
 * Supplies product data for demo mode without a server: a CSV lookup by SKU, fixed in-memory size
 * and stock lists, a hard-coded price table reached by barcode, a check for a single demo code and
 * a search for product image files. Every method is static and none keeps state, so each call
 * rebuilds or re-reads its data and returns new objects. getPrice uses pathImage to attach an
 * image path to the product it finds.
 */
package com.garviza.kiosk.features.reader.data;

import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.entity.Stock;
import com.garviza.kiosk.core.model.rest.StockModel;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class DemoData {

    //Method to get the price, description and picture from a csv
    public static EstructuraResponse getPrice(String sku, String nameTheme) {
        // Declared outside the try so the finally block can close the file whether the lookup
        // returns, fails or finds nothing.
        Reader in = null;
        try {
            in = new FileReader(Config.getPathDataDemo(nameTheme) + "demo.csv");
            // withHeader treats the first row as column names, so it is never compared with the
            // SKU. Columns are then read by position, with column 5 as the key.
            Iterable<CSVRecord> records = CSVFormat.EXCEL.withHeader().parse(in);
            for (CSVRecord record : records) {
                String id = record.get(5);
                // Exact, case-sensitive comparison; the first matching row wins and later rows
                // with the same SKU are ignored.
                if (id.equals(sku)) {
                    EstructuraResponse price = new EstructuraResponse();
                    // Prices must be whole-number text: "12.5" or an empty cell throws
                    // NumberFormatException, which the catch below turns into a null result.
                    price.setPriceVigente(Integer.valueOf(record.get(2)));
                    price.setPriceCencosud(Integer.valueOf(record.get(1)));
                    price.setPriceNormal(Integer.valueOf(record.get(0)));
                    price.setDescProduct(record.get(4));
                    price.setUnidMedida(record.get(3));
                    price.setSku(record.get(5));
                    // An empty image cell gives a null image path, and a name with no matching
                    // file gives "", as pathImage returns.
                    price.setNameImage(pathImage(record.get(6),nameTheme));
                    return price;
                }
            }
        } catch (Exception e) {
            // A missing file, a bad number or a row with fewer than 7 columns all land here and
            // are only printed.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached both when no row matches and after any failure, so callers cannot tell the two
        // apart.
        return null;
    }


    /**
     * Builds seven items with sizes "32" to "38"; the stock entries of each item repeat that
     * item's size as their first field. The first item holds 8 colours and the other six hold 4
     * each. Items "33" to "38" share the same second value.
     */
    public  static  ArrayList<Item> getListItems(){
        ArrayList<Item>listItems = new ArrayList<>();
        ArrayList<Stock>listStock = new ArrayList<>();
        listStock.add(new Stock("32","1223344555","Negro"));
        listStock.add(new Stock("32","1223344557","Blanco"));
        listStock.add(new Stock("32","1223344555","Azul"));
        listStock.add(new Stock("32","1223344556","Gris"));
        listStock.add(new Stock("32","1223344558","Verde"));
        listStock.add(new Stock("32","1223344552","Amarillo"));
        listStock.add(new Stock("32","1223344551","Rosa"));
        listStock.add(new Stock("32","1223344553","Naranja"));
        listItems.add(new Item("32","212233445568",listStock));

        ArrayList<Stock>listStock2 = new ArrayList<>();
        listStock2.add(new Stock("33","1223344555","Negro"));
        listStock2.add(new Stock("33","1223344557","Blanco"));
        listStock2.add(new Stock("33","1223344555","Azul"));
        listStock2.add(new Stock("33","1223344553","Gris"));
        listItems.add(new Item("33","2823829328828",listStock2));

        ArrayList<Stock>listStock3 = new ArrayList<>();
        listStock3.add(new Stock("34","1223344555","Negro"));
        listStock3.add(new Stock("34","1223344557","Blanco"));
        listStock3.add(new Stock("34","1223344555","Azul"));
        listStock3.add(new Stock("34","1223344553","Gris"));
        listItems.add(new Item("34","2823829328828",listStock3));

        ArrayList<Stock>listStock4 = new ArrayList<>();
        listStock4.add(new Stock("35","1223344555","Negro"));
        listStock4.add(new Stock("35","1223344557","Blanco"));
        listStock4.add(new Stock("35","1223344555","Azul"));
        listStock4.add(new Stock("35","1223344553","Gris"));
        listItems.add(new Item("35","2823829328828",listStock4));

        ArrayList<Stock>listStock5 = new ArrayList<>();
        listStock5.add(new Stock("36","1223344555","Negro"));
        listStock5.add(new Stock("36","1223344557","Blanco"));
        listStock5.add(new Stock("36","1223344555","Azul"));
        listStock5.add(new Stock("36","1223344553","Gris"));
        listItems.add(new Item("36","2823829328828",listStock5));

        ArrayList<Stock>listStock6 = new ArrayList<>();
        listStock6.add(new Stock("37","1223344555","Negro"));
        listStock6.add(new Stock("37","1223344557","Blanco"));
        listStock6.add(new Stock("37","1223344555","Azul"));
        listStock6.add(new Stock("37","1223344553","Gris"));
        listItems.add(new Item("37","2823829328828",listStock6));

        ArrayList<Stock>listStock7 = new ArrayList<>();
        listStock7.add(new Stock("38","1223344555","Negro"));
        listStock7.add(new Stock("38","1223344557","Blanco"));
        listStock7.add(new Stock("38","1223344555","Azul"));
        listStock7.add(new Stock("38","1223344553","Gris"));
        listItems.add(new Item("38","2823829328828",listStock7));

        return listItems;
    }

    /**
     * A flat list of 26 entries: 8 for size "32" and 3 for each size from "33" to "38". StockModel
     * takes colour, code and size, the reverse of the Stock order in getListItems, so arguments
     * must not be copied between the two.
     */
    public static List<StockModel> getListStockUnique(){
        List<StockModel> listStock = new ArrayList<>();
        listStock.add(new StockModel("Negro","1223344555","32"));
        listStock.add(new StockModel("Blanco","1223344557","32"));
        listStock.add(new StockModel("Azul","1223344555","32"));
        listStock.add(new StockModel("Gris","1223344556","32"));
        listStock.add(new StockModel("Verde","1223344558","32"));
        listStock.add(new StockModel("Amarillo","1223344552","32"));
        listStock.add(new StockModel("Rosa","1223344551","32"));
        listStock.add(new StockModel("Naranja","1223344553","32"));

        listStock.add(new StockModel("Negro","1223344555","33"));
        listStock.add(new StockModel("Blanco","1223344557","33"));
        listStock.add(new StockModel("Azul","1223344555","33"));

        listStock.add(new StockModel("Negro","1223344555","34"));
        listStock.add(new StockModel("Blanco","1223344557","34"));
        listStock.add(new StockModel("Azul","1223344555","34"));

        listStock.add(new StockModel("Negro","1223344555","35"));
        listStock.add(new StockModel("Blanco","1223344557","35"));
        listStock.add(new StockModel("Azul","1223344555","35"));

        listStock.add(new StockModel("Negro","1223344555","36"));
        listStock.add(new StockModel("Blanco","1223344557","36"));
        listStock.add(new StockModel("Azul","1223344555","36"));

        listStock.add(new StockModel("Negro","1223344555","37"));
        listStock.add(new StockModel("Blanco","1223344557","37"));
        listStock.add(new StockModel("Azul","1223344555","37"));

        listStock.add(new StockModel("Negro","1223344555","38"));
        listStock.add(new StockModel("Blanco","1223344557","38"));
        listStock.add(new StockModel("Azul","1223344555","38"));

        return listStock;
    }


    /**
     * Parallel arrays are joined by index i, with the loop bounded by description, which has 13
     * entries. Every other array must have at least 13 entries or the loop throws
     * ArrayIndexOutOfBoundsException. The trailing comma in unitMeasure adds no element. The SKU
     * and image name are left unset on these products.
     */
    private static List<EstructuraResponse> listPrices() {
        List<EstructuraResponse> demoProducts = new ArrayList<>();
        int[] priceVigente = {12231, 15900, 16599, 4952, 13491, 3501, 6559900, 314415, 67850, 1395, 1272, 1190, 690};
        int[] priceCencosud = {20990, 12720, 14890, 0, 11992, 3112, 6199106, 295917, 64990, 1240, 1180, 0, 0};
        int[] priceNormal = {13590, 14310, 20998, 0, 14990, 3890, 15999800, 369900, 74590, 1550, 1590, 0, 0};
        String[] description = {"Arroz Diana  X 5 Kg", "Cereal Zucaritas x 730 gr", "Aceite Premier X 1000ml", "Chocolate Sol x 500g",
                "Milo en Lata x 400 g", "Pañuelos familia Bolsillo 4x10", "Televisor LG 75'' UHD - Smart TV", "Horno microondas General Electric", "SUETER REF 3880",
                "Yougurt benecol fresa bot x 100g", "Gaseosa Quatro Toronja x 400 ml", "Caramelos HALLS extra fuerte lyptus barra", "Deditos Pi  *23 g Nestle"};
        String[] unitMeasure = {"$2.45/gr", "$19.60/gr", "$9.89/ml", "$9.90/gr", "$33.73/gr", "", "", "", "", "$13.95/gr", "$3.98/ml",
                "$47.22/gr", "$30.00/gr",};
        for (int i = 0; i < description.length; i++) {
            EstructuraResponse demoProduct = new EstructuraResponse();
            demoProduct.setPriceVigente(priceVigente[i]);
            demoProduct.setPriceCencosud(priceCencosud[i]);
            demoProduct.setPriceNormal(priceNormal[i]);
            demoProduct.setDescProduct(description[i]);
            demoProduct.setUnidMedida(unitMeasure[i]);
            demoProducts.add(demoProduct);
        }
        return demoProducts;
    }

    /**
     * Maps each known barcode to a fixed index in listPrices, so "7702535012079" returns entry 10.
     * The whole list is rebuilt on every call, so the returned object is new and changing it does
     * not affect later calls. A null code throws NullPointerException, as any switch on a String
     * does.
     */
    public static EstructuraResponse getProductCode(String codeBar) {
        switch (codeBar) {
            case "1235": {
                return listPrices().get(0);
            }
            case "1236": {
                return listPrices().get(1);
            }
            case "1237": {
                return listPrices().get(2);
            }
            case "1238": {
                return listPrices().get(3);
            }
            case "1239": {
                return listPrices().get(4);
            }
            case "1240": {
                return listPrices().get(5);
            }
            case "1241": {
                return listPrices().get(6);
            }
            case "1242": {
                return listPrices().get(7);
            }
            case "1243": {
                return listPrices().get(8);
            }
            case "1244": {
                return listPrices().get(9);
            }
            case "7702535012079": {
                return listPrices().get(10);
            }
            case "7622210427106": {
                return listPrices().get(11);
            }
            case "7702024007203": {
                return listPrices().get(12);
            }
            // Any unknown barcode falls back to entry 8, the same product "1243" returns, so this
            // method never returns null.
            default: {
                return listPrices().get(8);
            }
        }
    }

    /**
     * True only for "1234"; the initial true is always overwritten by one of the two branches. A
     * null code throws NullPointerException in the switch.
     */
    public static boolean veryfyCodeDemo(String codeBar) {
        boolean verify = true;
        switch (codeBar) {
            case "1234": {
                verify = true;
            }
            break;

            default: {
                verify = false;
            }
            break;
        }
        return verify;
    }


    /**
     * Returns null for empty text. Otherwise the extension, if any, is dropped ("foto.png" becomes "foto")
     * and the path of a product image whose name contains that stem is returned. When several
     * files match, the last one in listing order wins. Returns "" when nothing matches or the
     * folder is missing.
     */
    public static String pathImage(String text, String nameTheme) {
        // A null text throws NullPointerException here, before any folder is read.
        if (text.equals(""))
            return null;
        String imagen = text;
        // lastIndexOf strips only the final extension, so "a.b.png" searches for "a.b".
        if (text.contains("."))
            imagen = text.substring(0, text.lastIndexOf("."));
        File directoryProducts = new File(Config.getPathImgProducts(nameTheme));
        String pathImage = "";
        if (directoryProducts.isDirectory()) {
            File[] files = directoryProducts.listFiles();
            for (File file : files) {
                // Matching is by substring, so a stem such as "12" also matches "120.jpg"; each
                // later match overwrites the earlier one.
                if (file.getName().contains(imagen))
                    pathImage = file.getAbsolutePath();
            }
        }
        return pathImage;
    }


}
