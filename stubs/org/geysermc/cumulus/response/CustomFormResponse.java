// Stand-in for Cumulus' custom form response.
package org.geysermc.cumulus.response;

public interface CustomFormResponse
{
    String next();
}
