/*
 * Keeps print jobs in one process-wide, singly linked queue. A node with null data always sits in
 * front, positions count from 1 at the first real node, and listCount tracks the size. The holder
 * class builds the instance on the first getInstance call, and the JVM runs that initialisation
 * only once. Each add, get and remove walks from the front node, so its cost grows with the
 * position.
 */
package com.garviza.amf.utilities.data.print.servicio;

/**
 * Singleton con el patron Bill Pugh
 */
public class LinkedList {
    /**
     * Front node with no data. It is never removed, so changes at position 1 need no special case.
     */
    private Node head;
    private int listCount;

    private LinkedList() {
        head = new Node(null);
        listCount = 0;
    }

    private static class LazyHolder {
        private static final LinkedList INSTANCE = new LinkedList();
    }

    public static LinkedList getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Walks to the last node on every call, so appending costs time in proportion to the size.
     */
    public void add(EstructuraColaImpresion data) {
        Node temp = new Node(data);
        Node current = head;
        // ir al ultimo nodo
        while (current.getNext() != null) {
            current = current.getNext();
        }
        // agregar nodo al final
        current.setNext(temp);
        listCount++;
    }

    /**
     * An index of 1 or less inserts at the front, and an index past the end appends. For example,
     * with three jobs, index 2 puts the new job between the first and the second.
     */
    public void add(EstructuraColaImpresion data, int index) {
        Node temp = new Node(data);
        Node current = head;
        // ir al nodo en el index solicitado
        for (int i = 1; i < index && current.getNext() != null; i++)
            current = current.getNext();
        temp.setNext(current.getNext());
        current.setNext(temp);
        listCount++;
    }


    /**
     * Returns null for indexes below 1 or past the end. Callers cast the returned Object back to
     * its type.
     */
    public Object get(int index) {
        // index valido?
        if (index <= 0)
            return null;
        // buscar el nodo con el index requerido
        Node current = head;
        for (int i = 0; i < index; i++) {
            if (current.getNext() == null)
                return null;
            current = current.getNext();
        }
        return current.getData();
    }


    /**
     * The range is checked against listCount first, so the walk stops on the node before the one
     * to unlink.
     */
    public boolean remove(int index) {
        // indice valido?
        if (index < 1 || index > size())
            return false;
        // Remover el nodo con el indice indicado
        Node current = head;
        for (int i = 1; i < index; i++) {
            if (current.getNext() == null)
                return false;
            current = current.getNext();
        }
        current.setNext(current.getNext().getNext());
        listCount--;
        return true;
    }

    public void removeAll() {
        while (size() > 0) {
            remove(1);
        }
    }

    public int size() {
        return listCount;
    }

    @Override
    public String toString() {
        Node current = head.getNext();
        String output = "";
        while (current != null) {
            output += "[" + current.getData().toString() + "]";
            current = current.getNext();
        }
        return output;
    }

//    privados

    private class Node {
        Node next;
        Object data;

        public Node(Object dataValue) {
            next = null;
            data = dataValue;
        }

        public Node(Object dataValue, Node nextValue) {
            next = nextValue;
            data = dataValue;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object dataValue) {
            data = dataValue;
        }

        public Node getNext() {
            return next;
        }

        public void setNext(Node nextValue) {
            next = nextValue;
        }
    }
}
