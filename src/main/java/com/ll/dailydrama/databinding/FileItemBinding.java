/*
 * Binds one file_item row and its single variable. setFile stores a MyFile and marks the binding
 * dirty, and bindVariables writes that file's name into the name text.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.dailydrama.R;
import com.ll.dailydrama.ui.list.MyFile;

/** Hand-kept output of the data-binding compiler for file_item.xml. */
public class FileItemBinding extends LayoutBinding {
    public final LinearLayout item;
    public final ImageView img;
    public final TextView name;
    /**
     * The bound variable, held only in the binding and null until setFile runs.
     */
    private MyFile file;

    public FileItemBinding(Object component, View root) {
        super(component, root);
        item = root.findViewById(R.id.item);
        img = root.findViewById(R.id.img);
        name = root.findViewById(R.id.name);
    }

    public static FileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.file_item, parent, attachToParent, null);
    }

    public void setFile(MyFile file) {
        this.file = file;
        // The file is stored before invalidateAll, so any rebinding that follows reads the new
        // value.
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        // A null file clears the text instead of throwing.
        name.setText(file == null ? null : file.getName());
    }
}
