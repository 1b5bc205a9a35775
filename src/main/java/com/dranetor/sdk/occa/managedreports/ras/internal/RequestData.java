package com.dranetor.sdk.occa.managedreports.ras.internal;

/**
 * Mutable request data: MIME type, payload and adapter version.
 *
 */
final class RequestData {
    String m_MimeType = null;
    byte[] m_Data = null;
    /**
     * -1 is only the initializer here, because the constructor always overwrites it.
     */
    int m_AdapterVersion = -1;
    String message = null;

    /**
     * Creates the request data.
     * @param adapterVersion 
     * @param mimeType 
     * @param data 
     */
    RequestData(final int adapterVersion, final String mimeType, final byte[] data) {
            // The array is stored by reference, not copied, so later changes by the caller are
            // visible here.
            m_Data = data;
            m_MimeType = mimeType;
            m_AdapterVersion = adapterVersion;
    }


}
