package com.dranetor.reports.common.engine;

/** The in-process report engine; it holds the engine's configuration. */
public class Engine
{
    /**
     * Created when the class loads. Every getDefault call returns this same instance.
     */
    private static final Engine s_default = new Engine();

    private final ConfigurationManager m_configurationManager = new ConfigurationManager();

    public static Engine getDefault()
    {
        return s_default;
    }

    public ConfigurationManager getConfigurationManager()
    {
        return m_configurationManager;
    }
}
