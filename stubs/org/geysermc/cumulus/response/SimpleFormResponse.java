// Stand-in for Cumulus' simple form response.
package org.geysermc.cumulus.response;

public interface SimpleFormResponse
{
    int clickedButtonId();
}
