/*
 * Handles the three buttons of the filter dialog, choosing the action by the index given at
 * construction. Save turns the fragment's flags into an EventsFilter and a matching string set,
 * then persists the set. It installs the filter on the shared EventsManager, posts an
 * "events_filter_result" fragment result and dismisses. Reset stores null, removes the filter,
 * posts the same result and dismisses. Any other index only dismisses.
 */
package eventsfilter;

import ru.sytator.mobile.sytator.ui.main.EventsManager;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class FilterClickListener implements View.OnClickListener {

    private final int index;
    private final EventsFilterFragment fragment;

    public FilterClickListener(EventsFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                EventsFilterFragment eventsFilterFragment = fragment;
                // Insertion order is always motion, human, sound, whatever order the switches were
                // toggled in.
                LinkedHashSet<EventType> linkedHashSet = new LinkedHashSet<>();
                if (eventsFilterFragment.motionEnabled) {
                    linkedHashSet.add(EventType.MOTION);
                }
                if (eventsFilterFragment.humanEnabled) {
                    linkedHashSet.add(EventType.HUMAN);
                }
                if (eventsFilterFragment.soundEnabled) {
                    linkedHashSet.add(EventType.SOUND);
                }
                EventsFilter filter = new EventsFilter(linkedHashSet, eventsFilterFragment.bookmarkEnabled);
                Iterable<EventType> eventTypes = linkedHashSet;
                // Each type becomes its enum name, the same strings the fragment looks for when
                // restoring; with motion and sound enabled this yields [MOTION, SOUND].
                Collection<String> names = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventTypes, 10));
                Iterator iterator = eventTypes.iterator();
                while (iterator.hasNext()) {
                    names.add(((EventType) iterator.next()).name());
                }
                Set<String> stringSet = CollectionsKt.toMutableSet((Collection<String>) names);
                // Bookmark is stored as an extra BOOKMARKED string in the same set rather than
                // under a separate key, so the set holds at most four entries.
                if (eventsFilterFragment.bookmarkEnabled) {
                    stringSet.add("BOOKMARKED");
                }
                // commit writes synchronously, so the saved set is persisted before the dialog
                // closes and can be restored when it reopens.
                eventsFilterFragment.preferences.preferences.edit().putStringSet("events_filter_properties", stringSet).commit();
                EventsManager.getInstance().setFilter(filter);
                androidx.fragment.app.FragmentManager fragmentManager = eventsFilterFragment.getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("updated", true);
                // Listeners on the parent fragment manager registered under this key learn that
                // the filter changed; the bundle carries only the updated flag.
                fragmentManager.setFragmentResult("events_filter_result", bundle);
                eventsFilterFragment.dismiss();
            }
            break;
            case 1: {
                EventsFilterFragment eventsFilterFragment = fragment;
                // Putting null for the key removes it, which is why the fragment leaves every
                // switch at its default the next time it opens.
                eventsFilterFragment.preferences.preferences.edit().putStringSet("events_filter_properties", null).commit();
                EventsManager.getInstance().removeFilter();
                androidx.fragment.app.FragmentManager fragmentManager = eventsFilterFragment.getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("updated", true);
                fragmentManager.setFragmentResult("events_filter_result", bundle);
                eventsFilterFragment.dismiss();
            }
            break;
            default: {
                // Index 2 and any other value end up here.
                EventsFilterFragment eventsFilterFragment = fragment;
                eventsFilterFragment.dismiss();
            }
        }
    }
}
