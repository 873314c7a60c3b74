/*
 * Checks runtime permissions on the given context and asks for the missing ones through a headless
 * PermissionsFragment, turning the system's answer into a single Boolean emission. request defers
 * all work until subscription, collects the permissions not yet granted, and only then finds or
 * adds the fragment by TAG. The fragment keys an AsyncSubject by a fresh request code and
 * completes it when onRequestPermissionsResult brings that code back. Because the subject is an
 * AsyncSubject, a subscriber that attaches after completion still receives the final value.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.AsyncSubject;

/**
 * Asks for runtime permissions and reports the answer as an Observable. The context must be a
 * FragmentActivity when a permission is not yet granted: the request goes through a headless
 * fragment added to it, which receives the result.
 */
public class RxPermissions {
  /**
   * Fragment tag, so repeated requests on the same activity reuse one fragment instead of adding
   * another.
   */
  static final String TAG = "RxPermissions";

  private final Context context;

  RxPermissions(Context context) {
    this.context = context;
  }

  public static RxPermissions getInstance(Context context) {
    return new RxPermissions(context);
  }

  /**
   * Emits true once when every permission is granted, asking the user for those that are not;
   * emits false when any is refused.
   */
  public Observable<Boolean> request(final String... permissions) {
    // Deferring makes the grant check run at each subscription, not when request is called, so a
    // permission granted in between is not asked for again.
    return Observable.defer(new Func0<Observable<Boolean>>() {
      @Override public Observable<Boolean> call() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
          if (ContextCompat.checkSelfPermission(context, permission)
              != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
          }
        }
        // With nothing missing no fragment is needed, so a context that is not a FragmentActivity
        // still works here; e.g. two permissions that are both already granted give just(true).
        if (missing.isEmpty()) return Observable.just(true);
        return fragment().request(missing.toArray(new String[0]));
      }
    });
  }

  private PermissionsFragment fragment() {
    FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
    PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new PermissionsFragment();
      // commitNow attaches the fragment synchronously, so requestPermissions can be called on it
      // right away; after a plain commit it might not be attached yet.
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }

  /**
   * Headless fragment that makes the system request and receives its result.
   */
  public static class PermissionsFragment extends Fragment {
    /**
     * Subjects of requests still waiting for their result, keyed by request code; each entry is
     * removed when its result arrives.
     */
    private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
    private int lastRequestCode;

    Observable<Boolean> request(String[] permissions) {
      // Pre-increment makes codes start at 1 and differ for each request on this fragment
      // instance, so overlapping requests get separate subjects.
      int requestCode = ++lastRequestCode;
      AsyncSubject<Boolean> subject = AsyncSubject.create();
      pending.put(requestCode, subject);
      requestPermissions(permissions, requestCode);
      return subject;
    }

    /**
     * An interrupted request comes back with no results and counts as refused.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
      AsyncSubject<Boolean> subject = pending.remove(requestCode);
      // A code that is not in the map, because it is unknown or was already answered, is ignored.
      if (subject == null) return;
      // Starting from false when there are no results makes an interrupted request report refusal;
      // otherwise every result is ANDed in, e.g. GRANTED and DENIED give false.
      boolean allGranted = grantResults.length > 0;
      for (int i = 0; i < permissions.length; i++) {
        Permission permission =
            new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        allGranted &= permission.granted;
      }
      // The AsyncSubject emits its last value only on completion, so onNext must be followed by
      // onCompleted.
      subject.onNext(allGranted);
      subject.onCompleted();
    }
  }
}
