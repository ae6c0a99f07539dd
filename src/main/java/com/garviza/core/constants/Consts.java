/*
 * Shared constants for authentication and licensing: service paths, shared-preference keys, result
 * codes and limits.
 */
package com.garviza.core.constants;

/**
 * Constantes
 */

public interface Consts {
    //servicios
    String BASE_URL = "https://test-server.example/WMCommunicator/Manner.svc/";
    String ALIAS = "WM_ALIAS";
    String ENCRYPTION_PASSWORD = "ENCRYPTION_PASSWORD_PLACEHOLDER";

    //servicio general
    String user_login = "/Login";
    /**
     * Same path as user_login.
     */
    String user_renewToken = "/Login";
    String access_token_renew = "fetch";

    //constantes
    int TIMEOUT = 10000;
    String logoff_response_success = "1";
    int LICENCE_APP = 3;
    String KEY_ID_APP = "key_idApp";
    String sharedPreferenceName = "WM_AUTHENTICATION_SP";
    String sharedPreferenceLicence = "LICENSE_#";
    String sharedPreferenceLogin = "LOGIN_VERIFY";
    /**
     * LICENCE_EXPIRED (-1) and LICENSE_ERROR (999) lie outside the 0 to 2 range of the RESULT_
     * codes below, so they cannot be confused with them.
     */
    int LICENCE_EXPIRED = -1;
    int LICENSE_ERROR = 999;
    int RESULT_LICENCED_OK = 0;
    int RESULT_VALIDATION_OK = 1;
    int RESULT_LOGIN_OK = 2;
    int MAX_ATTEMPTS = 3;
}
