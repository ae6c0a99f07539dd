/*
 * Turns an integer HTTP status code into a message string, using an override set on the instance
 * when there is one and a string resource read through the stored Context when there isn't. Each
 * status code has its own protected String field, and those fields start out null.
 * getCustomResponse switches on the code and returns that field if something has assigned it,
 * otherwise the R.string entry with the same name. Any code without its own case goes to the
 * UNKNOWN_ERROR pair. getNoConnectionResponse applies the same rule to a separate no-connection
 * message. Fields are read on every call, so an override assigned after construction takes effect
 * on the next lookup.
 */
package com.garviza.amf.utilities.data.connection.data.test;

import android.content.Context;

import com.garviza.amf.utilities.R;

/**
 * The class has no abstract methods, so it is only usable through a subclass. Nothing here assigns
 * the message fields, so any override comes from a subclass or from other code in this package
 * through protected access.
 */
public abstract class TestResponseHelper {
    /**
     * Override for getNoConnectionResponse. No case in getCustomResponse reads it, so setting it
     * never changes any status-code message.
     */
    protected String noConnectionResponse;

    /** Server Responses */

    /*
     * 1×× Informational
     */
    protected String CONTINUE;// 100
    /**
     * Each status field is paired with an R.string entry of the same name in getCustomResponse. A
     * field added here has no effect until a case reads it.
     */
    protected String SWITCHING_PROTOCOLS;// 101
    protected String PROCESSING;// 102
    protected String EARLY_HINTS;// 103

    /*
     * 2xx Success
     */
    protected String OK;// 200
    protected String CREATED;// 201
    protected String ACCEPTED;// 202
    protected String NON_AUTHORITATIVE_INFORMATION;// 203
    protected String NO_CONTENT;// 204
    protected String RESET_CONTENT;// 205
    protected String PARTIAL_CONTENT;// 206
    protected String MULTI_STATUS;// 207
    protected String ALREADY_REPORTED;// 208
    /**
     * The 2xx group jumps from 208 to 226, so codes 209 to 225 have no field and reach the
     * UNKNOWN_ERROR message.
     */
    protected String IM_USED;// 226

    /*
     * 3xx Redirection
     */
    protected String MULTIPLE_CHOICES;// 300
    protected String MOVED_PERMANENTLY;// 301
    protected String FOUND;// 302
    protected String SEE_OTHER;// 303
    protected String NOT_MODIFIED;// 304
    protected String USE_PROXY;// 305
    /**
     * 306 has no field, so the 3xx group goes straight from 305 to 307.
     */
    protected String TEMPORARY_REDIRECT;// 307
    protected String PERMANENT_REDIRECT;// 308

    /*
     * 4xx Client Error
     */
    protected String BAD_REQUEST;// 400
    protected String UNAUTHORIZED; //401
    protected String PAYMENT_REQUIRED;// 402
    protected String FORBIDDEN;// 403
    protected String NOT_FOUND;// 404
    protected String METHOD_NOT_ALLOWED;// 405
    protected String NOT_ACCEPTABLE;// 406
    protected String PROXY_AUTHENTICATION_REQUIRED;// 407
    protected String REQUEST_TIMEOUT;// 408
    protected String CONFLICT;// 409
    protected String GONE;// 410
    protected String LENGTH_REQUIRED;// 411
    protected String PRECONDITION_FAILED;// 412
    protected String PAYLOAD_TOO_LARGE;// 413
    protected String REQUEST_URI_TOO_LONG;// 414
    protected String UNSUPPORTED_MEDIA_TYPE;// 415
    protected String REQUESTED_RANGE_NOT_SATISFIABLE;// 416
    protected String EXPECTATION_FAILED;// 417
    protected String I_AM_A_TEAPOT;// 418
    protected String MISDIRECTED_REQUEST;// 421
    protected String UNPROCESSABLE_ENTITY;// 422
    protected String LOCKED;// 423
    protected String FAILED_DEPENDENCY;// 424
    protected String UPGRADE_REQUIRED;// 426
    protected String PRECONDITION_REQUIRED;// 428
    protected String TOO_MANY_REQUESTS;// 429
    protected String REQUEST_HEADER_FIELDS_TOO_LARGE;// 431
    /**
     * 444 and 499 have fields and cases just like the other 4xx codes, so the switch handles them
     * the same way.
     */
    protected String CONNECTION_CLOSED_WITHOUT_RESPONSE;// 444
    protected String UNAVAILABLE_FOR_LEGAL_REASONS;// 451
    protected String CLIENT_CLOSED_REQUEST; // 499

    /*
     * 5xx Server Error
     */
    protected String INTERNAL_SERVER_ERROR;// 500
    protected String NOT_IMPLEMENTED;// 501
    protected String BAD_GATEWAY;// 502
    protected String SERVICE_UNAVAILABLE;// 503
    protected String GATEWAY_TIMEOUT;// 504
    protected String HTTP_VERSION_NOT_SUPPORTED;// 505
    protected String VARIANT_ALSO_NEGOTIATES;// 506
    protected String INSUFFICIENT_STORAGE;// 507
    protected String LOOP_DETECTED;// 508
    protected String NOT_EXTENDED;// 510
    protected String NETWORK_AUTHENTICATION_REQUIRED; // 511
    protected String NETWORK_CONNECT_TIMEOUT_ERROR; // 599

    /*
     * Default error message
     */
    protected String UNKNOWN_ERROR;

    /**
     * Used only for the resource fallbacks. If it is null, a lookup throws NullPointerException
     * only when the matching override is also null, because the ternary evaluates
     * context.getString only in that branch.
     */
    protected Context context;

    /**
     * Stores the Context without any check. All overrides are still null at this point, so right
     * after construction every lookup returns a resource string.
     */
    public TestResponseHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the override for the code when one is set, else the resource with the same name.
     * Example: with NOT_FOUND unset, getCustomResponse(404) returns
     * context.getString(R.string.NOT_FOUND). Once NOT_FOUND is assigned "x", the same call returns
     * "x" and does not touch context.
     */
    public String getCustomResponse(int code) {
        // Only the listed codes have their own case. Gaps such as 306, 420 or 509, codes below 100
        // or above 599, and negative values all land in default.
        switch (code) {
            /*
             * 1×× Informational
             */
            case 100:
                // Every case returns at once, so no case falls through into the next and no break
                // is needed.
                return CONTINUE != null ? CONTINUE : context.getString(R.string.CONTINUE);
            case 101:
                return SWITCHING_PROTOCOLS != null ? SWITCHING_PROTOCOLS : context.getString(R.string.SWITCHING_PROTOCOLS);
            case 102:
                return PROCESSING != null ? PROCESSING : context.getString(R.string.PROCESSING);
            case 103:
                return EARLY_HINTS != null ? EARLY_HINTS : context.getString(R.string.EARLY_HINTS);
            /*
             * 2xx Success
             */
            case 200:
                return OK != null ? OK : context.getString(R.string.OK);
            case 201:
                return CREATED != null ? CREATED : context.getString(R.string.CREATED);
            case 202:
                return ACCEPTED != null ? ACCEPTED : context.getString(R.string.ACCEPTED);
            case 203:
                // The null test is the only check: a non-null override is returned as it is, with
                // nothing done to its content.
                return NON_AUTHORITATIVE_INFORMATION != null ?
                        NON_AUTHORITATIVE_INFORMATION : context.getString(R.string.NON_AUTHORITATIVE_INFORMATION);
            case 204:
                return NO_CONTENT != null ? NO_CONTENT : context.getString(R.string.NO_CONTENT);
            case 205:
                return RESET_CONTENT != null ? RESET_CONTENT : context.getString(R.string.RESET_CONTENT);
            case 206:
                return PARTIAL_CONTENT != null ? PARTIAL_CONTENT : context.getString(R.string.PARTIAL_CONTENT);
            case 207:
                return MULTI_STATUS != null ? MULTI_STATUS : context.getString(R.string.MULTI_STATUS);
            case 208:
                return ALREADY_REPORTED != null ? ALREADY_REPORTED : context.getString(R.string.ALREADY_REPORTED);
            case 226:
                return IM_USED != null ? IM_USED : context.getString(R.string.IM_USED);
            /*
             * 3xx Redirection
             */
            case 300:
                return MULTIPLE_CHOICES != null ? MULTIPLE_CHOICES : context.getString(R.string.MULTIPLE_CHOICES);
            case 301:
                return MOVED_PERMANENTLY != null ? MOVED_PERMANENTLY : context.getString(R.string.MOVED_PERMANENTLY);
            case 302:
                return FOUND != null ? FOUND : context.getString(R.string.FOUND);
            case 303:
                return SEE_OTHER != null ? SEE_OTHER : context.getString(R.string.SEE_OTHER);
            case 304:
                return NOT_MODIFIED != null ? NOT_MODIFIED : context.getString(R.string.NOT_MODIFIED);
            case 305:
                return USE_PROXY != null ? USE_PROXY : context.getString(R.string.USE_PROXY);
            // 306 has no case, so getCustomResponse(306) skips this group and returns the
            // UNKNOWN_ERROR message.
            case 307:
                return TEMPORARY_REDIRECT != null ? TEMPORARY_REDIRECT : context.getString(R.string.TEMPORARY_REDIRECT);
            case 308:
                return PERMANENT_REDIRECT != null ? PERMANENT_REDIRECT : context.getString(R.string.PERMANENT_REDIRECT);
            /*
             * 4xx Client Error
             */
            case 400:
                // The 4xx cases run in order from 400 to 431, then jump to 444, 451 and 499. Any
                // 4xx code in between goes to default.
                return BAD_REQUEST != null ? BAD_REQUEST : context.getString(R.string.BAD_REQUEST);
            case 401:
                return UNAUTHORIZED != null ? UNAUTHORIZED : context.getString(R.string.UNAUTHORIZED);
            case 402:
                return PAYMENT_REQUIRED != null ? PAYMENT_REQUIRED : context.getString(R.string.PAYMENT_REQUIRED);
            case 403:
                return FORBIDDEN != null ? FORBIDDEN : context.getString(R.string.FORBIDDEN);
            case 404:
                return NOT_FOUND != null ? NOT_FOUND : context.getString(R.string.NOT_FOUND);
            case 405:
                return METHOD_NOT_ALLOWED != null ? METHOD_NOT_ALLOWED : context.getString(R.string.METHOD_NOT_ALLOWED);
            case 406:
                return NOT_ACCEPTABLE != null ? NOT_ACCEPTABLE : context.getString(R.string.NOT_ACCEPTABLE);
            case 407:
                return PROXY_AUTHENTICATION_REQUIRED != null ?
                        PROXY_AUTHENTICATION_REQUIRED : context.getString(R.string.PROXY_AUTHENTICATION_REQUIRED);
            case 408:
                return REQUEST_TIMEOUT != null ? REQUEST_TIMEOUT : context.getString(R.string.REQUEST_TIMEOUT);
            case 409:
                return CONFLICT != null ? CONFLICT : context.getString(R.string.CONFLICT);
            case 410:
                return GONE != null ? GONE : context.getString(R.string.GONE);
            case 411:
                return LENGTH_REQUIRED != null ? LENGTH_REQUIRED : context.getString(R.string.LENGTH_REQUIRED);
            case 412:
                return PRECONDITION_FAILED != null ? PRECONDITION_FAILED : context.getString(R.string.PRECONDITION_FAILED);
            case 413:
                return PAYLOAD_TOO_LARGE != null ? PAYLOAD_TOO_LARGE : context.getString(R.string.PAYLOAD_TOO_LARGE);
            case 414:
                return REQUEST_URI_TOO_LONG != null ? REQUEST_URI_TOO_LONG : context.getString(R.string.REQUEST_URI_TOO_LONG);
            case 415:
                return UNSUPPORTED_MEDIA_TYPE != null ? UNSUPPORTED_MEDIA_TYPE : context.getString(R.string.UNSUPPORTED_MEDIA_TYPE);
            case 416:
                return REQUESTED_RANGE_NOT_SATISFIABLE != null ?
                        REQUESTED_RANGE_NOT_SATISFIABLE : context.getString(R.string.REQUESTED_RANGE_NOT_SATISFIABLE);
            case 417:
                return EXPECTATION_FAILED != null ? EXPECTATION_FAILED : context.getString(R.string.EXPECTATION_FAILED);
            case 418:
                return I_AM_A_TEAPOT != null ? I_AM_A_TEAPOT : context.getString(R.string.I_AM_A_TEAPOT);
            // 419 and 420 have no case, so getCustomResponse(420) returns the UNKNOWN_ERROR
            // override or R.string.UNKNOWN_ERROR.
            case 421:
                return MISDIRECTED_REQUEST != null ? MISDIRECTED_REQUEST : context.getString(R.string.MISDIRECTED_REQUEST);
            case 422:
                return UNPROCESSABLE_ENTITY != null ? UNPROCESSABLE_ENTITY : context.getString(R.string.UNPROCESSABLE_ENTITY);
            case 423:
                return LOCKED != null ? LOCKED : context.getString(R.string.LOCKED);
            case 424:
                return FAILED_DEPENDENCY != null ? FAILED_DEPENDENCY : context.getString(R.string.FAILED_DEPENDENCY);
            case 426:
                return UPGRADE_REQUIRED != null ? UPGRADE_REQUIRED : context.getString(R.string.UPGRADE_REQUIRED);
            case 428:
                return PRECONDITION_REQUIRED != null ? PRECONDITION_REQUIRED : context.getString(R.string.PRECONDITION_REQUIRED);
            case 429:
                return TOO_MANY_REQUESTS != null ? TOO_MANY_REQUESTS : context.getString(R.string.TOO_MANY_REQUESTS);
            case 431:
                return REQUEST_HEADER_FIELDS_TOO_LARGE != null ?
                        REQUEST_HEADER_FIELDS_TOO_LARGE : context.getString(R.string.REQUEST_HEADER_FIELDS_TOO_LARGE);
            case 444:
                return CONNECTION_CLOSED_WITHOUT_RESPONSE != null ?
                        CONNECTION_CLOSED_WITHOUT_RESPONSE : context.getString(R.string.CONNECTION_CLOSED_WITHOUT_RESPONSE);
            case 451:
                return UNAVAILABLE_FOR_LEGAL_REASONS != null ?
                        UNAVAILABLE_FOR_LEGAL_REASONS : context.getString(R.string.UNAVAILABLE_FOR_LEGAL_REASONS);
            case 499:
                return CLIENT_CLOSED_REQUEST != null ? CLIENT_CLOSED_REQUEST : context.getString(R.string.CLIENT_CLOSED_REQUEST);
            /*
             * 5xx Server Error
             */
            case 500:
                // The 5xx cases follow the same rule. 509 and every code from 512 to 598 go to
                // default, and 599 is the highest code with its own case.
                return INTERNAL_SERVER_ERROR != null ? INTERNAL_SERVER_ERROR : context.getString(R.string.INTERNAL_SERVER_ERROR);
            case 501:
                return NOT_IMPLEMENTED != null ? NOT_IMPLEMENTED : context.getString(R.string.NOT_IMPLEMENTED);
            case 502:
                return BAD_GATEWAY != null ? BAD_GATEWAY : context.getString(R.string.BAD_GATEWAY);
            case 503:
                return SERVICE_UNAVAILABLE != null ? SERVICE_UNAVAILABLE : context.getString(R.string.SERVICE_UNAVAILABLE);
            case 504:
                return GATEWAY_TIMEOUT != null ? GATEWAY_TIMEOUT : context.getString(R.string.GATEWAY_TIMEOUT);
            case 505:
                return HTTP_VERSION_NOT_SUPPORTED != null ?
                        HTTP_VERSION_NOT_SUPPORTED : context.getString(R.string.HTTP_VERSION_NOT_SUPPORTED);
            case 506:
                return VARIANT_ALSO_NEGOTIATES != null ?
                        VARIANT_ALSO_NEGOTIATES : context.getString(R.string.VARIANT_ALSO_NEGOTIATES);
            case 507:
                return INSUFFICIENT_STORAGE != null ? INSUFFICIENT_STORAGE : context.getString(R.string.INSUFFICIENT_STORAGE);
            case 508:
                return LOOP_DETECTED != null ? LOOP_DETECTED : context.getString(R.string.LOOP_DETECTED);
            case 510:
                return NOT_EXTENDED != null ? NOT_EXTENDED : context.getString(R.string.NOT_EXTENDED);
            case 511:
                return NETWORK_AUTHENTICATION_REQUIRED != null ?
                        NETWORK_AUTHENTICATION_REQUIRED : context.getString(R.string.NETWORK_AUTHENTICATION_REQUIRED);
            // getCustomResponse(599) with NETWORK_CONNECT_TIMEOUT_ERROR unset returns
            // context.getString(R.string.NETWORK_CONNECT_TIMEOUT_ERROR).
            case 599:
                return NETWORK_CONNECT_TIMEOUT_ERROR != null ?
                        NETWORK_CONNECT_TIMEOUT_ERROR : context.getString(R.string.NETWORK_CONNECT_TIMEOUT_ERROR);
            /*
             * Unknown Error
             */
            default:
                // Catches every code without a case. Example: with UNKNOWN_ERROR unset,
                // getCustomResponse(306) returns context.getString(R.string.UNKNOWN_ERROR). Once
                // UNKNOWN_ERROR is set, every unlisted code returns that one string.
                return UNKNOWN_ERROR != null ? UNKNOWN_ERROR : context.getString(R.string.UNKNOWN_ERROR);
        }
    }

    /**
     * Callers use this instead of getCustomResponse, since no status code selects this message. It
     * follows the same rule: the field if non-null, otherwise R.string.noConnectionResponse
     * through the stored Context.
     */
    public String getNoConnectionResponse() {
        return noConnectionResponse != null ? noConnectionResponse : context.getString(R.string.noConnectionResponse);
    }
}
