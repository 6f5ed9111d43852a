/*
 * The intent extra decides between a new note and an edit. With a name, the screen loads that file
 * and later saves over it; without one, it saves under a fresh name. Saving writes first, then
 * checks that the file exists before closing.
 */
package com.sms.messages.messanger.mmsmessages.feature.simplenotes;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * Writes a note, or edits the one named by EXTRA_FILE_NAME, and saves it as a text file in the
 * app's files dir (HelperUtils).
 */
public class NoteActivity extends BaseActivity {
    /**
     * This holds the note's name without the text file extension; NotesListActivity strips the
     * extension before passing it.
     */
    public static final String EXTRA_FILE_NAME = "fileName";

    private String fileName;
    private EditText noteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // activity uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        setTitle(fileName == null ? R.string.new_note : R.string.edit_note);
        showBackButton(true);

        noteText = findViewById(R.id.noteText);
        if (fileName != null) {
            noteText.setText(HelperUtils.readFile(this, fileName));
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // The trimmed text is what gets stored, and text of only whitespace counts as empty, so
        // nothing is written.
        String text = noteText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_note, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new note is named by the current time in milliseconds, so notes made in different
        // milliseconds get different names. An edit keeps its name and overwrites the file.
        String name = fileName != null ? fileName : String.valueOf(System.currentTimeMillis());
        HelperUtils.writeFile(this, name, text);
        // Success is judged by the file being present after the write; the screen closes only
        // then.
        if (HelperUtils.fileExists(this, name)) {
            Toast.makeText(this, R.string.note_saved, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.note_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
