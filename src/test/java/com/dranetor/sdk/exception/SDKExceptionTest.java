/*
 * Checks how server errors and SDK exceptions become SDKException objects. In these tests
 * SDKException.map turns an oca_abuse into one of two things: a rebuilt exception when its details
 * hold a serialized one, or otherwise a server exception whose code and message come from the
 * error code and the message unions. The abuse helper builds the oca_abuse each server case needs.
 * Other tests cover the codes and messages of SDK exception classes, how wrapping keeps a cause's
 * code, and the round trip through serialize and IException.Factory.deserialize, which must refuse
 * objects that are not exceptions.
 */
package com.dranetor.sdk.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.enterprise.ocaframework.idl.OCA.message_id;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.torvevia.foundation.exception.IException;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class SDKExceptionTest
{
    /**
     * Builds an abuse with no details, whose first message union carries the message id and whose
     * second carries the text parameter; errCode is cast to short, so a value above 32767 would
     * wrap to a negative code.
     */
    private static oca_abuse abuse(int errCode, int msgId, String param)
    {
        message_union id = new message_union();
        id.msgId(new message_id(msgId, (short) 1));
        message_union text = new message_union();
        text.msgString(param);
        return new oca_abuse((short) errCode, new message_union[] { id, text }, null, null);
    }

    @Test
    public void serverErrorCarriesMappedCodeAndResolvedMessage()
    {
        // The asserts expect this error code to map to a server exception whose getErrorCode
        // returns the same number and whose exception code is ERROR_INFOSTORE_OBJECT_NONEXIST.
        SDKException e = SDKException.map(abuse(0x1E05, 33007, "Report 7"));
        assertTrue(e instanceof SDKServerException);
        assertEquals(0x1E05, ((SDKServerException) e).getErrorCode());
        assertEquals(ServerExceptionCode.ERROR_INFOSTORE_OBJECT_NONEXIST, e.getExceptionCode());
        // no pattern for the message id in the shipped resources: the id and the parameter are shown
        String message = e.getMessage(Locale.ENGLISH);
        assertTrue(message, message.contains("33007") && message.contains("Report 7"));

        // Built through an empty anonymous subclass with the test resource path, where the message
        // id does resolve; the expected text is the pattern with the parameter filled in, then the
        // error code string in parentheses and a trailing newline.
        SDKServerException resolved = new SDKServerException(abuse(0x2907, 33007, "Report 7"),
            "com/dranetor/sdk/exception/TestServerMsgResources", true) {
        };
        assertEquals(ServerExceptionCode.ERROR_SECURITY_DENIED, resolved.getExceptionCode());
        assertEquals("The object Report 7 could not be found. (TST 00001)\n", resolved.getMessage(Locale.ENGLISH));
        assertEquals("TST 00001", resolved.getErrorCodeString());
    }

    @Test
    public void unmappedServerErrorIsUndefined()
    {
        assertEquals(ServerExceptionCode.ERROR_UNDEFINED, SDKException.map(abuse(0x1E20, 1, "x")).getExceptionCode());
    }

    @Test
    public void sdkExceptionMessageAndCodeComeFromItsClass()
    {
        SDKException e = new SDKException.PropertyNotFound("SI_FOO");
        assertEquals(SDKExceptionCode.Error_PropertyNotFound, e.getExceptionCode());
        assertEquals("Property not found: SI_FOO", e.getMessage(Locale.ENGLISH));

        // wrapping keeps the code of the cause
        SDKException wrapped = new SDKException.ServiceFailure("svc", "inst", e);
        assertEquals(SDKExceptionCode.Error_PropertyNotFound, wrapped.getExceptionCode());
        // The wrapper's detail message ends with the cause's own message, so detail text reaches
        // down the cause chain.
        assertTrue(wrapped.getDetailMessage(Locale.ENGLISH).endsWith("Property not found: SI_FOO"));
        // Without a cause, the wrapper keeps the code of its own class.
        assertEquals(SDKExceptionCode.Error_ServiceFailure, new SDKException.ServiceFailure("svc", "inst").getExceptionCode());
    }

    @Test
    public void serializedFoundationExceptionIsRebuiltFromTheDetails()
    {
        SDKException inner = new SDKException.InvalidArg("bad");
        // The third argument carries the details; here they hold inner's serialized form, which
        // map rebuilds as a wrapper with the same message.
        oca_abuse a = new oca_abuse((short) 0, new message_union[0], inner.serialize(), null);
        SDKException e = SDKException.map(a);
        assertTrue(e instanceof SDKException.SDKServerExceptionWrapper);
        assertEquals(inner.getMessage(Locale.ENGLISH), e.getMessage(Locale.ENGLISH));

        // details that are no serialized exception: a server exception
        oca_abuse plain = new oca_abuse((short) 0, new message_union[0], "not serialized", null);
        assertTrue(SDKException.map(plain) instanceof SDKServerException);
    }

    @Test
    public void serializedFormReadsExceptionsOnly() throws Exception
    {
        // an exception with its causes and a suppressed exception reads back
        SDKException e = new SDKException.ServiceFailure("svc", "inst", new SDKException.CORBASystem(new COMM_FAILURE("down")));
        e.addSuppressed(new IllegalStateException("late"));
        // The detail messages are compared, so reading back must restore the whole cause chain as
        // well as the suppressed exception.
        Throwable read = IException.Factory.deserialize(e.serialize());
        assertEquals(e.getDetailMessage(Locale.ENGLISH), ((IException) read).getDetailMessage(Locale.ENGLISH));
        assertEquals("late", read.getSuppressed()[0].getMessage());

        // a serialized object of another class is refused before it is built
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes a plain Date with standard Java serialization, so the bytes are well formed but
        // belong to a class that is not an exception.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(new Date(0));
        }
        try
        {
            // InvalidClassException is what Java serialization raises when an ObjectInputFilter
            // rejects a class, before any object of it is built.
            IException.Factory.deserialize(Base64.getEncoder().encodeToString(bytes.toByteArray()));
            fail("a date is no serialized exception");
        }
        catch (InvalidClassException expected)
        {
            // refused by the filter
        }
    }
}
