package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSReplyListenerPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reason;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.com.ooc.OB.Assert;
import com.dranetor.thirdparty.org.omg.CORBA.OctetSeqHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

/**
 * Implementation of server's reply listener.  Based on 'DTSReplyListenerPOA'
 */
public class DTSReplyListenerImpl extends DTSReplyListenerPOA
{
    
    private  RequestMap m_RequestMap = null;

    /**
     * logger for this class
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ras.internal.DTSReplyListenerImpl");
    
    private boolean m_freed;


    /**
     * Constructor
     * @param requestMap of current requests in the system
     */
    public DTSReplyListenerImpl(RequestMap requestMap)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("DTSReplyListenerImpl Constructor: enter");
        }
        
        m_RequestMap = requestMap;
        m_freed = false;
    }
    
    /**
     * The property value must hold an octet sequence; otherwise extraction throws and Reply()
     * records an error message.
     */
    private byte[] any2ByteArray(property prop)
    {
        byte[] xmlChar = null;
        
        xmlChar = OctetSeqHelper.extract(prop.value);   
        return xmlChar;
    }
   
    
    /**
     * Handles "server-going-down" callbacks by clearing all pending request data.
     * @param reason
     */
    public void connectionTerminated(abort_reason reason) {
        // Clears data for every pending request, so waiters see no result rather than a partial
        // one.
        m_RequestMap.clearAllData();
    }
    
    /**
     * Actively breaks the reference established from the POA to this object.
     * In turn, this allows for this (listener) object to be finalized.
     * We mark ourselves as freed to ensure this is done only once. 
     */
    public synchronized void free() {
        // break the link from the POA to this object
        if (LOG.isDebugEnabled()) {
            LOG.debug("CECORBACommunicationAdapter.DTSReplyListenerImpl() enter");
        }
        // Guarded by the flag so repeated calls from free() and the Cleaner release the POA
        // registration only once.
        if (!m_freed) {
            try {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("CECORBACommunicationAdapter.DTSReplyListenerImpl() releasing the listener...");
                }

                _this()._release();
                POA thePOA = _default_POA();
                thePOA.deactivate_object(thePOA.servant_to_id(this));
            }
            catch(Throwable t) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("CECORBACommunicationAdapter.DTSReplyListenerImpl() caught Throwable - " + t.getMessage());
                }
            }
            m_freed = true;

            if (LOG.isDebugEnabled()) {
                LOG.debug("CECORBACommunicationAdapter.DTSReplyListenerImpl() released the listener!");
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("CECORBACommunicationAdapter.DTSReplyListenerImpl() exit");
        }
    }

    /**
     * CORBA callback for updating the value(s).
     * @param request_id The request id of this reply.
     * @param reply The property package/container
     */
    public void Reply(int request_id, property[] reply)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("enter DTSReplyListenerImpl.Reply()");
        }

        Assert._OB_assert(m_RequestMap != null);
        
        try
        {
            // A null reply array throws here and is handled as an "UnknownError" in the catch
            // block.
            int size = reply.length;
            byte[] resultData = null;
            // Stays -1 if the reply carries no AdapterVersion property.
            int adapterVersion = -1;
            byte[] byteMimeType = null;
            String mimeType = null;
            
            for (int i = 0; i < size; i++)
            {
                property pro = reply[i];

                if (pro.name.equals(CommunicationAdapterHelper.CREPP_ADAPTERVERSION))
                {
                    adapterVersion = pro.value.extract_long();    
                }
                else if (pro.name.equals(CommunicationAdapterHelper.CREPP_MIMETYPE))   
                {
                    byteMimeType = any2ByteArray(reply[i]);                    

                    StringBuffer mimeTypeBuffer = new StringBuffer();
                    for (int j = 0; j < byteMimeType.length; j++)
                    {
                        // Each byte is masked to 0-255 and taken as one character, so the MIME
                        // type is read as Latin-1; a byte of -1 becomes character 255.
                        mimeTypeBuffer.append((char)(0x000000FF & (int)byteMimeType[j]));
                    }
                    mimeType = mimeTypeBuffer.toString();
                }
                else if (pro.name.equals(CommunicationAdapterHelper.CREPP_RESULTINFO))
                {
                    resultData = any2ByteArray(reply[i]);
                }
            }
            
            boolean res = m_RequestMap.setData(request_id, adapterVersion, mimeType, resultData);
            // setData must find the ID registered by request(); an unknown ID fails this
            // assertion.
            Assert._OB_assert(res);
        }
        catch (Throwable t)
        {
            // If the ID is not in the map, rd is null and setting the message throws out of the
            // catch block.
            RequestData rd = m_RequestMap.getData(request_id);
            
            if (t instanceof OutOfMemoryError)
            {
                rd.message = new String("OutOfMemoryError");
            }
            else
            {
                rd.message = new String("UnknownError");
            }
        }
        finally
        {
            // Waiters synchronize on this key object, so notification must use the same instance
            // the map holds, not a new Integer.
            Integer iKey = m_RequestMap.getKeyObject(request_id);
            
            if (LOG.isDebugEnabled())
            {
                LOG.debug("Notifying key: " + iKey.toString());
            }
    
            // signal that the RequestMap object has been updated
            synchronized (iKey)
            {
                iKey.notifyAll();
            }
        }
        
        if (LOG.isDebugEnabled())
        {
            LOG.debug("exit DTSReplyListenerImpl.Reply()");
        }
    }
    
    /**
     * Inner class that specifies when the listener becomes eligible for finalization.
     * When the cleaner becomes finalizable (at the beginning of the finalize scan-cycle)
     * we unregister the listener with the POA, allowing it to go away.
     */
    static class Cleaner {
        /**
         * The adapter holds only the Cleaner; once it becomes unreachable its finalizer frees the
         * listener, which the POA would otherwise keep referenced.
         */
        private DTSReplyListenerImpl m_target;

        Cleaner(DTSReplyListenerImpl target) {
            m_target = target;
        }
        
        protected void finalize() throws Throwable {
            if (LOG.isDebugEnabled()) {
                LOG.debug("DTSReplyListenerImpl.Cleaner.finalize() enter");
            }
            m_target.free();
            super.finalize();

            if (LOG.isDebugEnabled()) {
                LOG.debug("DTSReplyListenerImpl.Cleaner.finalize() exit");
            }
        }
    }
}
