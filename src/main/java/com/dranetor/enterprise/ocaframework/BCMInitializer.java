package com.dranetor.enterprise.ocaframework;

import com.torvevia.bcm.BCM;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.Properties;

/**
 * BCMInitializer is a Runnable class that initializes the BCM.  It can be
 * disabled by setting the system property businessobjects.bcm_initializer
 * to "off".
 */
public class BCMInitializer implements Runnable {

    private static final ILogger LOG =
        LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.BCMInitializer");

    /**
     * Read once at class load; changing the property later has no effect.
     */
    private static boolean s_disabled = false;
    static {
        Properties props = System.getProperties();
        if (props.getProperty("businessobjects.bcm_initializer", "on").equalsIgnoreCase("off")) {
            s_disabled = true;
        }
    }

    /**
     * isEnabled returns true if this class is enabled (calling BCM.random()
     * in its run method), and false if disabled.
     * @return true if enabled, false if disabled
     */
    public static boolean isEnabled(){
        return !s_disabled;
    }
    public void run() {
        try {
            // Run only for its side effect of initialising the BCM; failures are logged and
            // swallowed.
            BCM.random();
        } catch (Exception e) {
            if (LOG.isErrorEnabled()){
                LOG.error("BCMIntiailizer error msg: " + e.getMessage(), e);
            }
        }
    }
}
