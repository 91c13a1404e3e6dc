// Stand-in for Cumulus' custom form.
package org.geysermc.cumulus.form;

public interface CustomForm
{
    static SimpleForm.Builder builder() { return SimpleForm.builder(); }
}
