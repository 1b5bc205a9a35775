package com.torvevia.sdk.plugin.desktop.licenserestriction;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A LicenseRestriction object represents an existing restriction within a products license
 * which needs to be taken into account when controlling user access rights.
 */
public interface ILicenseRestriction extends ILicenseRestrictionBase,
                                             IInfoObject
{

}
