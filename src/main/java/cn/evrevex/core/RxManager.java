/*
 * Gives each owner a name-keyed event bus. on() creates a subject, registers it in a static map
 * shared by every RxManager, and subscribes the action on the main thread. post() pushes a value
 * to every subject registered under that tag, whichever instance registered it. clear()
 * unsubscribes the owner's subscriptions and removes its subjects from the shared map, so it has
 * to run when the owner ends.
 */
package cn.evrevex.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/** Holds one owner's subscriptions and event listeners; events are posted by name to every listener. */
public class RxManager {
    /**
     * Shared by all instances. The lists inside are plain ArrayLists, so every read or change of
     * them happens under synchronized(BUS).
     */
    private static final Map<Object, List<Subject<Object, Object>>> BUS = new ConcurrentHashMap<>();
    private final Map<Object, Subject<Object, Object>> mSubjects = new ConcurrentHashMap<>();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /** Listens for events posted under eventName, delivered on the main thread, until clear(). */
    public void on(String eventName, Action1<Object> action) {
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        synchronized (BUS) {
            List<Subject<Object, Object>> list = BUS.get(eventName);
            if (list == null) BUS.put(eventName, list = new ArrayList<>());
            list.add(subject);
        }
        // One subject per name per owner: calling on() twice with the same name takes the older
        // subject off the bus, so it receives no further events.
        Subject<Object, Object> old = mSubjects.put(eventName, subject);
        if (old != null) unregister(eventName, old);
        mSubscriptions.add(subject.observeOn(AndroidSchedulers.mainThread()).subscribe(action, Throwable::printStackTrace));
    }

    public void add(Subscription m) {
        mSubscriptions.add(m);
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list;
        synchronized (BUS) {
            list = BUS.get(tag);
            if (list == null) return;
            // Copies the list under the lock so onNext runs outside it, and listeners can register
            // or unregister during delivery.
            list = new ArrayList<>(list);
        }
        for (Subject<Object, Object> s : list) s.onNext(content);
    }

    public void clear() {
        mSubscriptions.unsubscribe();
        for (Map.Entry<Object, Subject<Object, Object>> e : mSubjects.entrySet()) unregister(e.getKey(), e.getValue());
        mSubjects.clear();
    }

    private static void unregister(Object tag, Subject<Object, Object> subject) {
        synchronized (BUS) {
            List<Subject<Object, Object>> list = BUS.get(tag);
            if (list != null && list.remove(subject) && list.isEmpty()) BUS.remove(tag);
        }
    }
}
