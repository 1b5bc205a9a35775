/*
 * A read-only view of one audit detail: its type code, text value and bunch number.
 */
package com.dranetor.sdk.occa.audit;

public interface IEventDetail {
	int getDetailTypeID();
	String getDetailValue();
	int getBunch();
}
