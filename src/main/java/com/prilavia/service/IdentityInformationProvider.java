/*
 * Identity values; Alerter uses agent name for log naming, name and partition.
 */
package com.prilavia.service;

public interface IdentityInformationProvider {
    String getServerName();

    String getName();

    int getMajorVersion();

    int getMinorVersion();

    String getAgentName();

    int getPartition();
}
