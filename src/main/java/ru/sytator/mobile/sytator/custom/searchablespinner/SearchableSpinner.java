/*
 * Replaces the spinner's own dropdown with a dialog that is built anew on every click. The
 * adapter's items are copied as strings, shown in a plain list and narrowed as the user types. A
 * parallel list of original positions maps each visible row back to the adapter, so a tap selects
 * the right item even after filtering. Title and button text are read when the dialog is built, so
 * they must be set before the click.
 */
package ru.sytator.mobile.sytator.custom.searchablespinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Выпадающий список с поиском (копия библиотеки searchable spinner в пакете приложения, только то,
 * что приложение вызывает): нажатие открывает диалог с заголовком, строкой поиска и пунктами
 * адаптера; выбранный пункт становится выбором списка, кнопка диалога закрывает его.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private String positiveButton;
    private AlertDialog dialog;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        this.positiveButton = text;
    }

    /** Открытый диалог поиска или null. */
    public AlertDialog getSearchDialog() {
        return dialog;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        // the items as the adapter shows them, with their positions in the adapter
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf gives the text that is searched, so items are matched by their
            // toString, and a null item becomes the text "null".
            names.add(String.valueOf(adapter.getItem(i)));
        }
        // filter always fills shown and listAdapter together, so row p of the dialog list is
        // adapter position shown.get(p).
        List<Integer> shown = new ArrayList<>();
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>());
        // An empty query matches every name, so the dialog opens with all items.
        filter(names, "", shown, listAdapter);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        search.setSingleLine(true);
        content.addView(search);
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        content.addView(list);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(names, s.toString(), shown, listAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setView(content);
        builder.setPositiveButton(positiveButton, (d, which) -> d.dismiss());
        dialog = builder.create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Example: for items Moscow, Minsk and Kazan, the query "k" leaves Minsk and Kazan, so
            // shown is [1, 2]. Tapping row 1 selects adapter position 2, Kazan.
            setSelection(shown.get(position));
            dialog.dismiss();
        });
        dialog.show();
        // Returning true without calling the superclass keeps the built-in dropdown from opening
        // as well.
        return true;
    }

    /** Оставляет в списке пункты, содержащие строку поиска без учёта регистра. */
    private static void filter(List<String> names, String query, List<Integer> shown, ArrayAdapter<String> listAdapter) {
        // Lowering both sides with the default locale makes the match case-insensitive; contains
        // matches the query anywhere in the name.
        String q = query.toLowerCase(Locale.getDefault());
        shown.clear();
        listAdapter.clear();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(i);
                listAdapter.add(names.get(i));
            }
        }
        listAdapter.notifyDataSetChanged();
    }
}
