/*
 * Wraps a server fault (oca_abuse, read back through getCause) and handles the case where its
 * supplementary info is a BatchError. In that case the code string, message text and failed object
 * ID come from the batch's failure codes and failed items; every other case goes to
 * SDKServerException. getResourceID turns server codes into numeric keys for
 * ServerMsgResourcesBundle, and convertToString and getErrorCodeString use those keys to look up
 * text.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchError;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchErrorHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_id;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_type;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.holder.internal.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.Any;

import java.text.MessageFormat;
import java.util.Locale;

public class InfoStoreException extends SDKServerException
{

    private static final int IDS_ERR_I_UNDEFINED = 48160;
    private static final int E_OCA_I_INFOSTORE_UNDEFINED = 7680;
    /**
     * The batch branches test the literal 48162, which equals this constant; only that message ID,
     * with no strings, expands the failure codes.
     */
    private static final int IDS_ERR_I_COMMIT = 48162;

    protected InfoStoreException(oca_abuse abuse)
    {
        super(abuse);
    }

    /**
     * Static factory that returns the subclass typed as SDKException.
     */
    public static SDKException map(oca_abuse abuse)
    {
        return new InfoStoreException(abuse);
    }

    /**
     * Starts from the superclass code string and replaces it only for a single mt_id message with
     * msgId 48162 and no strings. Each failure code is looked up as "<resourceID>_code", and the
     * last one found wins. For example, failureCodes {7681, 7683} try "48161_code" and then
     * "48163_code"; if both exist, the second is returned.
     */
    public String getErrorCodeString()
    {
        String errorCode = super.getErrorCodeString();
        oca_abuse abuse = (oca_abuse)getCause();
        Any errInfo = abuse.supplErrInfo;
        message_union messages[] = abuse.messages;
        // kind 15 is a struct; only a BatchError with a single message is handled here
        if(errInfo == null || errInfo.type().kind().value() != 15 || !errInfo.type().equivalent(BatchErrorHelper.type()) || messages.length != 1)
            return errorCode;
        message_type type = messages[0].discriminator();
        if(type.equals(message_type.mt_id))
        {
            message_id id = messages[0].msgId();
            // A message with strings, or with any other ID, keeps the general code string.
            if(id.num_strings != 0 || id.msgId != 48162)
                return errorCode;
            BatchError batchError = BatchErrorHelper.extract(errInfo);
            for(int i = 0; i < batchError.failureCodes.length; i++)
            {
                int code = getResourceID(batchError.failureCodes[i]);
                String codeKey = Integer.toString(code) + "_code";
                String codeString = ServerMsgResourcesBundle.getString(codeKey, Locale.ENGLISH);
                if(codeString != null)
                    errorCode = codeString;
            }

        }
        return errorCode;
    }

    /**
     * When the batch test holds, this method advances indexHolder by one. A 48162 message is
     * formatted from its localized pattern, an mt_string message returns its text, and any other
     * discriminator returns "". If the ID does not match, indexHolder is reset to 0 before the
     * superclass formats the messages.
     */
    protected String getString(message_union messages[], IntHolder indexHolder, Locale locale)
    {
        Any errInfo = ((oca_abuse)getCause()).supplErrInfo;
        if(errInfo != null && errInfo.type().kind().value() == 15 && errInfo.type().equivalent(BatchErrorHelper.type()) && messages.length == 1)
        {
            message_type type = messages[0].discriminator();
            indexHolder.set(indexHolder.get() + 1);
            if(type.equals(message_type.mt_id))
            {
                message_id id = messages[0].msgId();
                if(id.num_strings != 0 || id.msgId != 48162)
                {
                    indexHolder.set(0);
                    return super.getString(messages, indexHolder, locale);
                }
                String patternKey = Integer.toString(48162);
                String pattern = ServerMsgResourcesBundle.getString(patternKey, locale);
    
                BatchError batchError = BatchErrorHelper.extract(errInfo);
                int count = batchError.failedItems.length;
                String strings[] = new String[count];
                for(int i = 0; i < batchError.failureCodes.length; i++)
                {
                    String failure = convertToString(batchError.failureCodes[i], locale);
                    strings[i] = failure;
                }

    
                // The locale is set before formatting so numeric arguments follow it; strings[i]
                // fills placeholder {i}, and arguments without a placeholder are ignored.
                MessageFormat format = new MessageFormat(pattern);
                format.setLocale(locale);
                String result = format.format(strings);
                return result;
            }
            if(type.equals(message_type.mt_string))
            {
                String message = messages[0].msgString();
                return message;
            } else
            {
                String result = "";
                return result;
            }
        } else
        {
            return super.getString(messages, indexHolder, locale);
        }
    }

    /**
     * For a batch error, only the first failed item is reported, so an empty failedItems array
     * throws. The batch branch is taken only when supplErrInfo is present.
     */
    public int getFailedObjectID()
    {
        // Unlike the other batch checks, this one does not require exactly one message.
        Any errInfo = ((oca_abuse)getCause()).supplErrInfo;
        if(errInfo != null && errInfo.type().kind().value() == 15 && errInfo.type().equivalent(BatchErrorHelper.type()))
        {
            BatchError batchError = BatchErrorHelper.extract(errInfo);
            return batchError.failedItems[0];
        } else
        {
            return super.getFailedObjectID();
        }
    }

    /**
     * Built from the top-level errCode, not from the BatchError: errCode 7680 yields {48160}.
     */
    public int[] getBatchErrorIDs()
    {
        oca_abuse abuse = (oca_abuse)getCause();
        int failureCode = getResourceID(abuse.errCode);
        int ids[] = {
            failureCode
        };
        return ids;
    }

    /**
     * Returns the localized description for the code. If it is missing, the bundle's
     * missing-resource pattern is used instead, with {0} set to the resource ID and {1} to "". A
     * pattern without {0} is returned unchanged, and the result is null when both lookups fail.
     */
    private String convertToString(int errorCode, Locale locale)
    {
        int resourceID = getResourceID(errorCode);
        Integer id = new Integer(resourceID);
        String desc = ServerMsgResourcesBundle.getString(id.toString(), locale);
        if(desc == null)
        {
            desc = ServerMsgResourcesBundle.getMissingResourcePattern(locale);
            if(desc != null && desc.indexOf("{0}") != -1)
            {
                desc = MessageFormat.format(desc, new Object[] {
                    id.toString(), ""
                });
            }
        }
        return desc;
    }

    // maps a server error code onto the matching message resource ID
    private int getResourceID(int errorCode)
    {
        // For example, 7682 gives 48160 + (7682 - 7680) = 48162; codes below 7680 give IDs below
        // 48160.
        return IDS_ERR_I_UNDEFINED + (errorCode - E_OCA_I_INFOSTORE_UNDEFINED);
    }
}
