/*
 * Turns the numeric flag of a cloud reply into a message the user can read. It is a pure lookup
 * with no state.
 */
package com.yc.gloryfitpro.net.exceptions;

/**
 * Text for the flag of a cloud reply. Flag 1 is success; the others are the failure codes the
 * app cloud answers with.
 */
public class NetErrorMessageUtils {

    /**
     * Any int is accepted: listed flags get their own text, and the rest share the default.
     * Success also maps to text, so callers must check flag == 1 themselves rather than test for a
     * null message.
     */
    public static String getNetErrorMessage(int flag) {
        switch (flag) {
            case 1:
                return "Success";
            case 0:
                return "Request failed, please try again";
            case -1:
                return "Missing or invalid parameters";
            case -2:
                return "Signature check failed";
            case -3:
                return "Login has expired, please log in again";
            case -4:
                return "Account does not exist";
            case -5:
                return "Wrong account or password";
            case -6:
                return "Account already exists";
            case -7:
                return "Wrong verification code";
            case -8:
                return "Verification code has expired";
            case -9:
                return "Verification code requested too often, please wait";
            case -10:
                return "Verification code could not be sent";
            case -11:
                return "Request could not be decrypted";
            case -15:
                return "Account is logged in on another device";
            case -99:
                return "Server error, please try again later";
            // Unlisted flags fall through here, including the gap -12 to -14 and any positive flag
            // other than 1. For example, flag -12 gives "Request failed (-12)".
            default:
                return "Request failed (" + flag + ")";
        }
    }
}
