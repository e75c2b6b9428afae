package com.drabera.dj.libs.network.request;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the request queue (TaskSender). Whether a failed attempt is tried again is
 * decided by each request's RetryPolicy (GsonRequest sets it), which Volley's network applies
 * around this stack.
 */
public class RetryHttpStack extends HurlStack {
}
