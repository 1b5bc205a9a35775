package com.dranetor.reports.enterpriserepository;

import com.dranetor.reports.common.CrystalResources;
import com.dranetor.reports.common.CrystalResourcesFactory;

/**
 * Class implements ability to lookup resources from a central location for the enterprise component.
 */
public final class EnterpriseRepositoryResources
{
    /**
     * Created once at class load and shared by every exception thrown in this component.
     */
    private static CrystalResourcesFactory factory = new CrystalResourcesFactory("com.dranetor.reports.enterpriserepository.enterpriserepository"); 

    /**
     * returns the factory to use for enterprise component exceptions.
     *
     */
    public static CrystalResourcesFactory getFactory()
    {
        return factory;
    }
    public static CrystalResources getInstance()
    {
        return factory.getInstance();
    }
    public static String loadString(String key)
    {
        return getInstance().loadString(key);
    }

	/**
	 * A private constructor keeps this class a static-only holder.
	 */
	private EnterpriseRepositoryResources(){}
}
