package com.dranetor.reports.common.engine;

public class ConfigurationManager
{
}
