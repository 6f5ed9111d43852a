/*
 * The note list is reloaded from HelperUtils.getFiles on every resume, so notes written or edited
 * in NoteActivity show up on return. The adapter, the item menu and the empty view all work on the
 * shared notes list. Each bind reads the note's text from disk. Deleting removes the file first
 * and then the matching list entry.
 */
package com.sms.messages.messanger.mmsmessages.feature.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity;
import com.sms.messages.messanger.mmsmessages.databinding.NotesListItemBinding;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the notes kept as text files in the app's files dir, newest first. Tapping a note returns
 * its text to the caller as "noteDetails" (RESULT_OK); each note's menu edits or deletes it, and the
 * add button writes a new one in NoteActivity.
 */
public class NotesListActivity extends BaseActivity {
    /**
     * The adapter and the delete menu share this list, in the order getFiles returns.
     */
    private final ArrayList<File> notes = new ArrayList<>();
    private final NotesAdapter adapter = new NotesAdapter();
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        setTitle(R.string.Notes);
        showBackButton(true);

        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        empty = findViewById(R.id.tvEmpty);
        // NoteActivity is started without waiting for a result; the list catches up in onResume.
        findViewById(R.id.fab).setOnClickListener(v -> startActivity(new Intent(this, NoteActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole list is replaced and redrawn on each resume, and the empty view follows its
        // size.
        notes.clear();
        notes.addAll(HelperUtils.getFiles(this));
        adapter.notifyDataSetChanged();
        empty.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The file name must end with TEXT_FILE_EXTENSION, because the extension's length is cut off
     * the end. With an extension of ".txt", "abc.txt" gives "abc", the form HelperUtils and
     * NoteActivity take.
     */
    private static String noteName(File file) {
        String name = file.getName();
        return name.substring(0, name.length() - HelperUtils.TEXT_FILE_EXTENSION.length());
    }

    private void pickNote(File file) {
        // The text is read when the note is tapped, and finish hands it to the caller.
        setResult(Activity.RESULT_OK, new Intent().putExtra("noteDetails", HelperUtils.readFile(this, noteName(file))));
        finish();
    }

    private void showNoteMenu(View anchor, File file) {
        PopupMenu popup = new PopupMenu(this, anchor);
        // Items reuse R.id.edit and R.id.delete as ids; the order values 0 and 1 put Edit first.
        popup.getMenu().add(0, R.id.edit, 0, R.string.edit_note);
        popup.getMenu().add(0, R.id.delete, 1, R.string.delete);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.edit) {
                startActivity(new Intent(this, NoteActivity.class).putExtra(NoteActivity.EXTRA_FILE_NAME, noteName(file)));
            } else if (file.delete()) {
                int position = notes.indexOf(file);
                notes.remove(position);
                adapter.notifyItemRemoved(position);
                empty.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                Toast.makeText(this, R.string.note_delete_fail, Toast.LENGTH_SHORT).show();
            }
            // Returning true marks the click as handled for both items.
            return true;
        });
        popup.show();
    }

    private class NotesAdapter extends RecyclerView.Adapter<NoteHolder> {
        @NonNull
        @Override
        public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NoteHolder(NotesListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The first line of a note is its title and the rest its description.
         */
        @Override
        public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
            File file = notes.get(position);
            String text = HelperUtils.readFile(NotesListActivity.this, noteName(file));
            // For example, "Milk\nEggs and bread" gives the title "Milk" and the description "Eggs
            // and bread". "Milk" alone has no newline, so the whole text is the title and the
            // description is hidden.
            int lineEnd = text.indexOf('\n');
            holder.binding.tvTitle.setText(lineEnd < 0 ? text : text.substring(0, lineEnd));
            holder.binding.tvDesc.setText(lineEnd < 0 ? "" : text.substring(lineEnd + 1).trim());
            holder.binding.tvDesc.setVisibility(lineEnd < 0 ? View.GONE : View.VISIBLE);
            // Listeners are set on each bind, so a recycled holder acts on the file it now shows.
            holder.binding.mainLayout.setOnClickListener(v -> pickNote(file));
            holder.binding.menu.setOnClickListener(v -> showNoteMenu(v, file));
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }
    }

    private static class NoteHolder extends RecyclerView.ViewHolder {
        final NotesListItemBinding binding;

        NoteHolder(NotesListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
