/*
 * Stand-in for RSA's SSL-J class com.rsa.ssl.SSLParams, which no registry serves: the settings of SSL connections (protocol versions, cipher suites, own certificate chain and key, trusted CA certificates), handed on to a javax.net.ssl.SSLContext of the JDK's JSSE.
 */
package com.rsa.ssl;

import com.rsa.certj.cert.X509Certificate;
import com.rsa.jsafe.JSAFE_PrivateKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLParams
{
    private String[] protocols = new String[0];
    private String[] cipherSuites = new String[0];
    private java.security.cert.X509Certificate[] chain;
    private PrivateKey key;
    private X509Certificate[] caCertificates = new X509Certificate[0];

    // The JDK's JSSE has no FIPS 140 switch: the mode is not used
    public SSLParams(int fipsMode)
    {
    }

    // Versions as on the wire: 768 (0x0300) SSL 3.0, 769 (0x0301) TLS 1.0, 770 TLS 1.1, 771 TLS 1.2.
    // The JDK's JSSE no longer negotiates the versions before TLS 1.2, so the lowest version given
    // also enables the newer ones up to TLS 1.2, and the handshake takes the highest that both allow.
    public void setVersions(int[] versions)
    {
        String[] all = { "SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2" };
        int lowest = all.length - 1;
        for(int i = 0; i < versions.length; i++)
            lowest = Math.min(lowest, Math.max(0, versions[i] - 768));
        String[] names = new String[all.length - lowest];
        System.arraycopy(all, lowest, names, 0, names.length);
        protocols = names;
    }

    public void setCipherSuites(CipherSuite[] suites)
        throws SSLException
    {
        if(suites == null || suites.length == 0)
            throw new SSLException("no cipher suites");
        // The JDK's JSSE no longer negotiates RSA key exchange: an RSA suite also offers the same
        // cipher with an ephemeral ECDHE key exchange, still authenticated by the RSA certificate.
        String[] names = new String[suites.length * 2];
        int n = 0;
        for(int i = 0; i < suites.length; i++)
        {
            String name = suites[i].getName();
            names[n++] = name;
            if(name.matches("(SSL|TLS)_RSA_WITH_.*"))
                names[n++] = "TLS_ECDHE_RSA_WITH_" + name.substring(name.indexOf("_WITH_") + 6);
        }
        cipherSuites = java.util.Arrays.copyOf(names, n);
    }

    public void addCertificateChainAndKey(X509Certificate[] certs, JSAFE_PrivateKey privateKey)
        throws SSLException
    {
        chain = toJava(certs);
        key = privateKey.toJava();
    }

    // The key as DER PKCS#8, encrypted (EncryptedPrivateKeyInfo, with the password) or not
    public void addCertificateChainAndKey(X509Certificate[] certs, byte[] encodedKey, char[] password)
        throws SSLException
    {
        try
        {
            byte[] pkcs8 = encodedKey;
            try
            {
                EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(encodedKey);
                Cipher cipher = Cipher.getInstance(info.getAlgName());
                cipher.init(Cipher.DECRYPT_MODE,
                            SecretKeyFactory.getInstance(info.getAlgName()).generateSecret(new PBEKeySpec(password)),
                            info.getAlgParameters());
                pkcs8 = info.getKeySpec(cipher).getEncoded();
            }
            catch(IOException notEncrypted)
            {
                // a plain PKCS#8 key
            }
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
            chain = toJava(certs);
        }
        catch(GeneralSecurityException ex)
        {
            throw new SSLException("unusable private key: " + ex.getMessage());
        }
    }

    public void setCACertificates(X509Certificate[] certs)
    {
        caCertificates = certs;
    }

    public X509Certificate[] getCACertificates()
    {
        return caCertificates;
    }

    String[] getProtocols()
    {
        return protocols;
    }

    String[] getCipherSuites()
    {
        return cipherSuites;
    }

    // The JSSE context: own chain and key (if any) as key manager, the CA certificates as trust anchors
    SSLContext createContext()
        throws IOException
    {
        try
        {
            KeyManagerFactory kmf = null;
            if(key != null)
            {
                char[] password = new char[0];
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(null, null);
                keys.setKeyEntry("key", key, password, chain);
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, password);
            }
            KeyStore anchors = KeyStore.getInstance("PKCS12");
            anchors.load(null, null);
            for(int i = 0; i < caCertificates.length; i++)
                anchors.setCertificateEntry("ca" + i, caCertificates[i].toJava());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(anchors);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf == null ? null : kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return context;
        }
        catch(GeneralSecurityException ex)
        {
            throw new IOException("SSL context: " + ex.getMessage(), ex);
        }
    }

    private static java.security.cert.X509Certificate[] toJava(X509Certificate[] certs)
    {
        java.security.cert.X509Certificate[] result = new java.security.cert.X509Certificate[certs.length];
        for(int i = 0; i < certs.length; i++)
            result[i] = certs[i].toJava();
        return result;
    }
}
