package com.garviza.amf.utilities.data.print.servicio;

import com.garviza.amf.utilities.data.print.Impresora;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.DatamaxDPL;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Fuentes;
import com.garviza.amf.utilities.data.print.lenguajes.partes.AlineacionEntidad;
import com.garviza.amf.utilities.data.print.lenguajes.partes.RotacionEntidad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** In the queue's package, to read the job a DPL label becomes. */
@RunWith(RobolectricTestRunner.class)
public class DatamaxDPLTest {

    @Test
    public void aLabelIsQueuedAsOneJobAndOutOfRangeFieldsAreRefused() {
        Impresora.limpiarCola();
        DatamaxDPL dpl = DatamaxDPL.getInstance();
        dpl.setEncolador(new Encolar(RuntimeEnvironment.getApplication()));
        dpl.NuevaPagina();
        dpl.Linea(20, 10, 300, 2);
        assertThrows(IllegalArgumentException.class, () -> dpl.Linea(20, 10000, 300, 2));
        assertThrows(IllegalArgumentException.class, () -> dpl.Linea(20, 10, 10000, 2));

        assertTrue(dpl.Imprimir().getResultado());
        assertEquals(1, LinkedList.getInstance().size());
        EstructuraColaImpresion trabajo = (EstructuraColaImpresion) LinkedList.getInstance().get(1);
        assertEquals("\u0002L\r\nD11\r\nySU8\r\nA2\r\nz\r\nH10\r\n1X1100000100020l03000002\r\nQ0001\r\nE\r\n",
                new String(trabajo.datos));
    }

    /** PDF417 columns kept to the symbology's 1-30; each CG Times style with its own font code. */
    @Test
    public void pdf417ColumnsAndTimesFontsAreWrittenAsTheirCodes() {
        Impresora.limpiarCola();
        DatamaxDPL dpl = DatamaxDPL.getInstance();
        dpl.setEncolador(new Encolar(RuntimeEnvironment.getApplication()));
        dpl.NuevaPagina();
        dpl.CodBarrasPdf417(20, 10, false, 2, 0, 0, 10, RotacionEntidad.ROTACION_0, "A");
        dpl.CodBarrasPdf417(20, 10, false, 2, 0, 0, 45, RotacionEntidad.ROTACION_0, "B");
        dpl.Texto(30, 10, "9", false, AlineacionEntidad.Izquierda, RotacionEntidad.ROTACION_0,
                Fuentes.getFuenteEscalableCGTimesBold(), null, null, "C");
        dpl.Texto(30, 10, "9", false, AlineacionEntidad.Izquierda, RotacionEntidad.ROTACION_0,
                Fuentes.getFuenteEscalableCGTimesItalic(), null, null, "D");

        assertTrue(dpl.Imprimir().getResultado());
        String trabajo = new String(((EstructuraColaImpresion) LinkedList.getInstance().get(1)).datos);
        assertTrue(trabajo, trabajo.contains("1z0000000100020F2000010A\r\n1z0000000100020F2000030B\r\n"
                + "JL\r\n1911SA200100030C\r\nJL\r\n1911SA100100030D\r\n"));
    }
}
