/*
 * Abstract binding base that keeps a message input field and its send button as final fields, set
 * once when a subclass constructs it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
    public final EditText messageText;
    public final androidx.appcompat.widget.AppCompatButton sendButton;
    /**
     * The input field comes first and the button second, matching the subclass's call.
     */
    public MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText messageText
        , androidx.appcompat.widget.AppCompatButton sendButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.sendButton = sendButton;
    }
}
