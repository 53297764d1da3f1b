/*
 * Contract for a named source that accepts settings and asynchronously fetches a result.
 */
package app.config;

import app.result.Result;
import com.google.android.gms.tasks.Task;

public interface DataSource {

    public String getName();

    public void configure( Settings2 config );

    public Task<Result> fetch( boolean allowCached );

}
