package com.dranetor.celib.misc;

import java.util.Locale;

/**
 * Names the platform folder of the installation the program runs from (e.g. "win64_x64",
 * "linux_x64"), whose name starts with "win" on Windows.
 */
public class PlatformHelper
{
    private PlatformHelper()
    {
    }

    /**
     * @param thirtyTwoBit whether the name of the 32-bit folder is asked for
     */
    public static String getPlatform(boolean thirtyTwoBit)
    {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ENGLISH);
        String prefix;
        // Only Windows looks at thirtyTwoBit for the prefix. "Windows 10" on amd64 gives
        // "win64_x64", or "win32_x86" when thirtyTwoBit is set.
        if (os.startsWith("windows"))
            prefix = thirtyTwoBit ? "win32" : "win64";
        else if (os.startsWith("linux"))
            prefix = "linux";
        else if (os.startsWith("sunos") || os.startsWith("solaris"))
            prefix = "solaris";
        else if (os.startsWith("aix"))
            prefix = "aix";
        else if (os.startsWith("hp"))
            prefix = "hpux";
        else
            prefix = os.replace(' ', '_');
        String cpu;
        if (arch.equals("aarch64") || arch.startsWith("arm"))
            cpu = thirtyTwoBit ? "arm" : "aarch64";
        else if (arch.startsWith("sparc"))
            cpu = "sparc";
        else if (arch.startsWith("ppc") || arch.startsWith("power"))
            cpu = "rs6000";
        else
            cpu = thirtyTwoBit ? "x86" : "x64";
        return prefix + "_" + cpu;
    }
}
