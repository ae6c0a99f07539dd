/*
 * Splits a service URL into its directory prefix and its final path segment.
 */
package com.garviza.kiosk.core.util

class Utilities {

    companion object {
        fun getUrlBase(url: String): String {
            return "${url.substringBeforeLast("/")}/"
        }
        fun getBaseService(url: String) : String {
            return url.split("/").last().replace("?WSDL","").replace("?wsdl","")
        }
    }

}
