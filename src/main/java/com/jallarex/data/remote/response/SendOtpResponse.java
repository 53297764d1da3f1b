/*
 * Has no fields, so deserializing a reply into it keeps none of the body.
 */
package com.jallarex.data.remote.response;

public class SendOtpResponse {

    public SendOtpResponse() {
    }
}
