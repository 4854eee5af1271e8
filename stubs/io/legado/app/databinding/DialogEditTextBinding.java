// Stands in for the absent reader module's view binding of dialog_edit_text.
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class DialogEditTextBinding implements ViewBinding {
    private final View root;
    public final EditText editText;

    private DialogEditTextBinding(View root, EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogEditTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_edit_text, null, false);
        return new DialogEditTextBinding(root, root.findViewById(R.id.edit_text));
    }
}
