// Stand-in for the Floodgate API.
package org.geysermc.floodgate.api;

import java.util.HashMap;
import java.util.UUID;

import org.geysermc.cumulus.form.SimpleForm;

public class FloodgateApi
{
    public static final HashMap<UUID, SimpleForm.Builder> OPEN_FORMS = new HashMap<>();
    public static FloodgateApi getInstance() { return new FloodgateApi(); }
    public boolean isFloodgatePlayer(UUID uuid) { return uuid.getMostSignificantBits() == 0; }

    /**
     * Prints the form; Floodgate sends it to the player.
     */
    public boolean sendForm(UUID uuid, SimpleForm.Builder form)
    {
        System.out.print(form.text);
        OPEN_FORMS.put(uuid, form);
        return true;
    }
}
