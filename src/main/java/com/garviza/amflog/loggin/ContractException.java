/*
 * An unchecked exception that carries only a message string.
 */
package com.garviza.amflog.loggin;

public class ContractException extends RuntimeException {
    public ContractException(String message) {
        super(message);
    }
}
