// Stand-in for Flutter's text input channel handler; its target is the kind-15 text-input holder.
package channels;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.holder.MultiRoleHolder;
import methodchannel.CallHandler;
import methodchannel.ChannelMessage;

public final class ChannelHandler implements CallHandler {
    public MultiRoleHolder target;

    public ChannelHandler(int kind, MultiRoleHolder channel) {}

    @Override
    public void onCall(ChannelMessage call, ChannelResult result) {
        String name = target == null ? "" : call.name;
        // Only show and hide here; Flutter's handler also serves TextInput.setClient,
        // setEditingState and more.
        if (name.equals("TextInput.show")) {
            ((InputMethodManager) target.first).showSoftInput((View) target.second, 0);
        } else if (name.equals("TextInput.hide")) {
            ((InputMethodManager) target.first).hideSoftInputFromWindow(((View) target.second).getWindowToken(), 0);
        } else {
            result.notImplemented();
            return;
        }
        result.success(null);
    }
}
