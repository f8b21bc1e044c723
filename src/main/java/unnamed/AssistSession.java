/*
 * Collects what is on screen when the assistant is invoked and passes it on through StorageUtils.
 * onShow stores a weak reference to the session, empties the capture directory, records a fresh
 * CaptureEvent in StorageUtils.lastCapture and launches AssistantActivity. onHandleAssist walks
 * the AssistStructure for visible text and the selected text, skipping password fields, and posts
 * an AssistPayload to StorageUtils.handler; the payload includes an AssistSnapshot only for the
 * focused activity. When a capture has been recorded, onHandleAssist may also start a thread that
 * reads a page URI from the app's structured data. onHandleScreenshot writes the screenshot into
 * the same capture directory on its own thread.
 */
package unnamed;

import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.voice.VoiceInteractionSession;

import expo.modules.t3assistant.AssistantActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AssistSession extends VoiceInteractionSession {

    // Password variations (text, visible, web and number passwords) are never read.
    public static boolean isSensitiveInput(AssistStructure.ViewNode node) {
        // The variation bits are compared; 0x10 is a password only in the number class (2).
        int variation = node.getInputType() & 0x00000FF0;
        // The class bits (mask 0xF) matter only for 0x10, while 0x80, 0x90 and 0xE0 match under
        // any class. For example, inputType 0x12 has variation 0x10 and class 2, so it is
        // sensitive; 0x11 is not.
        return variation == 0x80 || variation == 0xE0 || variation == 0x90 || variation == 0x10 && (node.getInputType() & 0xF) == 2;
    }

    /**
     * Walks the view tree depth-first and adds each node's trimmed text, then its trimmed content
     * description. Because results is a LinkedHashSet, a repeated string keeps only its first
     * position, so the joined output follows tree order without duplicates.
     */
    public static final void collectVisibleText(AssistSession session, LinkedHashSet results, AssistStructure.ViewNode node) {
        // A sensitive node adds nothing of its own, but its children are still visited below.
        if (!isSensitiveInput(node)) {
            CharSequence text = node.getText();
            if (text != null) {
                String sval = text.toString();
                if (sval != null) {
                    String trimmed = StringsKt.trim(sval).toString();
                    if (trimmed != null) {
                        // Strings left empty after trimming are not added.
                        if (trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            results.add(trimmed);
                        }
                    }
                }
            }
            CharSequence desc = node.getContentDescription();
            if (desc != null) {
                String sval = desc.toString();
                if (sval != null) {
                    String trimmed = StringsKt.trim(sval).toString();
                    if (trimmed != null) {
                        String result = null;
                        if (trimmed.length() > 0) {
                            result = trimmed;
                        }
                        if (result != null) {
                            results.add(result);
                        }
                    }
                }
            }
        }
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AssistStructure.ViewNode child = node.getChildAt(i);
            // If getChildAt returns null, this dereference throws NullPointerException before the
            // recursive call.
            child.getClass();
            collectVisibleText(session, results, child);
        }
    }

    /**
     * Returns the first non-empty selected text found depth-first, or null. A node counts only if
     * it is not sensitive, has text, and 0 <= start < end <= text length. For the text "hello
     * world" with a selection from 6 to 11, the result is "world".
     */
    public static final String findSelectedText(AssistSession session, AssistStructure.ViewNode node) {
        CharSequence raw = node.getText();
        String text = null;
        if (raw != null) {
            String sval = raw.toString();
            text = sval;
        }
        int start = node.getTextSelectionStart();
        int end = node.getTextSelectionEnd();

        boolean matchFound = false;
        // A caret with no range (start equals end) or a negative start fails this test, so the
        // search moves on to the children.
        if (!isSensitiveInput(node) && text != null && start >= 0 && start < end) {
            if (end <= text.length()) {
                matchFound = true;
            }
        }

        if (matchFound) {
            String sub = text.substring(start, end);
            sub = StringsKt.trim(sub).toString();
            // A selection that trims to nothing makes this node return null without searching its
            // children. Children are visited only when no selection range matched.
            if (sub.length() > 0) {
                return sub;
            }
        } else {
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AssistStructure.ViewNode child = node.getChildAt(i);
                child.getClass();
                String childResult = findSelectedText(session, child);
                if (childResult != null) {
                    return childResult;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextSetup.disableSessionUi(this);
        }
    }

    @Override
    public void onHandleAssist(VoiceInteractionSession.AssistState state) {
        // A null state throws NullPointerException here. structure and content may each be null
        // and are checked below.
        state.getClass();
        AssistStructure structure = state.getAssistStructure();
        AssistContent content = state.getAssistContent();

        String pkg = null;
        if (structure != null) {
            ComponentName component = structure.getActivityComponent();
            if (component != null) {
                pkg = component.getPackageName();
            }
        }

        String structured = null;
        String fullStructured = null;
        if (content != null) {
            structured = content.getStructuredData();
            // fullStructured keeps the untrimmed string for the JSON parse further down. The
            // 4000-character cap on the payload copy therefore cannot cut the JSON short before
            // content_uri is read.
            fullStructured = structured;
            if (structured != null) {
                structured = StringsKt.take(structured, 4000);
            }
        }

        ClipData clipData = null;
        if (content != null) {
            clipData = content.getClipData();
        }

        boolean focused = state.isFocused();

        Handler handler = StorageUtils.handler;

        String url = null;
        if (content != null) {
            android.net.Uri uri = content.getWebUri();
            if (uri != null) {
                url = uri.toString();
            }
        }

        String text = null;
        if (structure != null) {
            // Text from all windows goes into one set, so a string repeated across windows appears
            // once. The joined text is cut to its first 20000 characters.
            LinkedHashSet results = new LinkedHashSet();
            int windowCount = structure.getWindowNodeCount();
            for (int i = 0; i < windowCount; i++) {
                AssistStructure.WindowNode window = structure.getWindowNodeAt(i);
                AssistStructure.ViewNode rootNode = window.getRootViewNode();
                rootNode.getClass();
                collectVisibleText(this, results, rootNode);
            }
            String joined = String.join("\n", results);
            joined = StringsKt.take(joined, 20000);
            text = joined;
        }

        String selection = null;
        if (structure != null) {
            // Windows are searched in order, and the first selection found ends the search.
            int windowCount = structure.getWindowNodeCount();
            for (int i = 0; i < windowCount; i++) {
                AssistStructure.WindowNode window = structure.getWindowNodeAt(i);
                AssistStructure.ViewNode rootNode = window.getRootViewNode();
                rootNode.getClass();
                selection = findSelectedText(this, rootNode);
                if (selection != null) {
                    break;
                }
            }
        }

        AssistSnapshot snapshot = null;
        // When the activity is not focused, the payload still carries the package, URL, selection
        // and text, but a null snapshot.
        if (focused) {
            String appName = null;
            if (pkg != null) {
                try {
                    // Any failure in this lookup is swallowed and leaves appName null; an unknown
                    // package, for example, throws PackageManager.NameNotFoundException.
                    ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(pkg, 0);
                    CharSequence label = getContext().getPackageManager().getApplicationLabel(info);
                    appName = label.toString();
                } catch (Throwable t) {}
            }

            String activityName = null;
            if (structure != null) {
                ComponentName component = structure.getActivityComponent();
                if (component != null) {
                    activityName = component.getClassName();
                }
            }

            String clipMime = null;
            if (clipData != null) {
                ClipDescription desc = clipData.getDescription();
                if (desc != null) {
                    // Only the first MIME type is kept; a description with none leaves clipMime
                    // null.
                    if (desc.getMimeTypeCount() > 0) {
                        clipMime = desc.getMimeType(0);
                    }
                }
            }

            String clipLabel = null;
            if (clipData != null) {
                ClipDescription desc = clipData.getDescription();
                if (desc != null) {
                    CharSequence label = desc.getLabel();
                    clipLabel = null;
                    if (label != null) {
                        clipLabel = label.toString();
                    }
                }
            }

            boolean isHome = false;
            if (pkg != null) {
                try {
                    // isHome is true only when pkg equals the package of the default HOME
                    // activity. A null resolution or any exception gives false.
                    Intent homeIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
                    homeIntent.getClass();
                    ResolveInfo resolved = getContext().getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    String homePkg = null;
                    if (resolved != null) {
                        ActivityInfo info = resolved.activityInfo;
                        if (info != null) {
                            homePkg = info.packageName;
                        }
                    }
                    isHome = pkg.equals(homePkg);
                } catch (Throwable t) {
                    isHome = false;
                }
            }

            snapshot = new AssistSnapshot(appName, activityName, structured, clipMime, clipLabel, isHome);
        }

        // The payload runs later on StorageUtils.handler's thread, not inside this callback.
        AssistPayload payload = new AssistPayload(snapshot, pkg, url, selection, text, 3);
        PayloadRunnable runnable = new PayloadRunnable(0, payload);
        handler.post(runnable);

        // lastCapture is set in onShow. Without it no page load starts; its timestamp goes to the
        // loader together with the page URI.
        CaptureEvent capturedEvent = StorageUtils.lastCapture;
        if (capturedEvent != null) {
            long timestamp = capturedEvent.timestamp;

            if (focused) {
                if (pkg != null) {
                    if (structured != null) {
                        android.net.Uri pageUri = null;
                        try {
                            // Bad JSON, a missing page_metadata object, or a missing or blank
                            // content_uri leaves pageUri null.
                            JSONObject json = new JSONObject(fullStructured);
                            JSONObject meta = json.optJSONObject("page_metadata");
                            if (meta != null) {
                                String uriString = meta.optString("content_uri");
                                if (uriString != null) {
                                    if (StringsKt.isBlank(uriString)) {
                                        uriString = null;
                                    }
                                    if (uriString != null) {
                                        android.net.Uri parsed = android.net.Uri.parse(uriString);
                                        pageUri = parsed;
                                    }
                                }
                            }
                        } catch (Throwable t) {}

                        if (pageUri != null) {
                            String scheme = pageUri.getScheme();
                            if (Objects.equals(scheme, "content")) {
                                String authority = pageUri.getAuthority();
                                // The URI is used only if it is a content URI whose authority is
                                // the foreground package plus .PageContentProvider. For package
                                // a.b, the authority must be a.b.PageContentProvider.
                                String expectedAuthority = pkg + ".PageContentProvider";
                                if (Objects.equals(authority, expectedAuthority)) {
                                    PageContentLoader loader = new PageContentLoader(this, pageUri, timestamp);
                                    new Thread(loader, "demo-assistant-page").start();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onHandleScreenshot(Bitmap screenshot) {
        if (screenshot == null) return;

        Handler handler = StorageUtils.handler;
        Context ctx = getContext();
        ctx.getClass();
        File dir = StorageUtils.captureDir(ctx);

        long timestamp = System.currentTimeMillis();
        // The name embeds the current time in milliseconds; a time of 1234 gives screen-1234.jpg.
        String filename = "screen-" + timestamp + ".jpg";
        File file = new File(dir, filename);

        // Encoding and writing happen on a separate thread, so this callback returns without
        // waiting for the file.
        ScreenshotSaver saver = new ScreenshotSaver(file, 7, screenshot);
        new Thread(saver, "demo-assistant-screenshot").start();
    }

    @Override
    public void onShow(Bundle args, int showFlags) {
        super.onShow(args, showFlags);

        Handler handler = StorageUtils.handler;
        Context ctx = getContext();
        ctx.getClass();

        // The WeakReference lets other code reach the session through StorageUtils.sessionRef
        // without keeping it from being garbage-collected.
        WeakReference ref = new WeakReference(this);
        StorageUtils.sessionRef = ref;

        // Every entry in the capture directory is deleted each time the session shows. listFiles
        // returns null when the directory cannot be listed, and then nothing is deleted.
        File dir = StorageUtils.captureDir(ctx);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }

        // The new event replaces StorageUtils.lastCapture and is also passed to the dispatcher
        // when one is registered.
        long timestamp = System.currentTimeMillis();
        CaptureEvent event = new CaptureEvent(130816, timestamp, null);
        StorageUtils.lastCapture = event;

        NativeDispatcher dispatcher = StorageUtils.dispatcher;
        if (dispatcher != null) {
            dispatcher.invoke(event);
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
        // non-activity context.
        Intent intent = new Intent(getContext(), AssistantActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.getClass();
        // API 29 and later use startAssistantActivity; older releases start the activity from the
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startAssistantActivity(intent);
        } else {
            getContext().startActivity(intent);
        }
    }

    public AssistSession(Context context) {
        super(context);
    }
}
