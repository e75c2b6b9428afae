/*
 * Prefixes for log messages about API requests. Each ends with "=" so a value can follow directly,
 * and separate tags mark request info, parameters, retries, URLs, encrypted and decrypted
 * responses, and errors.
 */
package com.drabera.dj.libs.network.config;

public interface LogTag {
    String API_REQUEST_INFO = "api_request_info=";
    String API_REQUEST_PARAM = "api_request_param=";
    String API_REQUEST_RETRY = "api_request_retry=";
    String API_REQUEST_URL = "api_request_url=";
    String API_REQUEST_RESPONSE_CIPHER_TEXT = "api_request_response_cipher_text=";
    String API_REQUEST_RESPONSE_PLAIN_TEXT = "api_request_response_plain_text=";
    String API_REQUEST_RESPONSE = "api_request_response=";
    String API_REQUEST_RESPONSE_ERROR = "api_request_response_error=";
    String HANDLE_ERROR = "handle_error=";
}
