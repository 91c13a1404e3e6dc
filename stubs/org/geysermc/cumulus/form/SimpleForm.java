// Stand-in for Cumulus' forms.
package org.geysermc.cumulus.form;

import java.util.function.Consumer;

import org.geysermc.cumulus.response.CustomFormResponse;
import org.geysermc.cumulus.response.SimpleFormResponse;

public interface SimpleForm
{
    static Builder builder() { return new Builder(); }

    class Builder implements SimpleFormResponse, CustomFormResponse
    {
        public String text = "";
        String reply;
        int buttons;
        Consumer<? super Builder> valid = form -> {};
        Runnable closed = () -> {};
        public Builder title(String title) { return label(title); }
        public Builder content(String content) { return label(content); }
        public Builder button(String button) { return label("[" + buttons++ + "] " + button); }
        public Builder input(String input, String placeholder) { return label(input + " [" + placeholder + "]"); }
        public int clickedButtonId() { return Integer.parseInt(reply); }
        public String next() { return reply; }

        public Builder label(String line)
        {
            text += line + "\n";
            return this;
        }

        public Builder validResultHandler(Consumer<? super Builder> handler)
        {
            valid = handler;
            return this;
        }

        public Builder closedOrInvalidResultHandler(Runnable handler)
        {
            closed = handler;
            return this;
        }

        /**
         * Every non-null reply goes to the valid handler unchecked; Cumulus sends invalid
         * responses to the closed-or-invalid handler instead.
         */
        public void answer(String reply)
        {
            this.reply = reply;
            if (reply == null) closed.run();
            else valid.accept(this);
        }
    }
}
