package app.config;

import app.result.Result;
import x7.l_2;

/**
 * A named source configured from Settings2 that fetches a Result.
 */
public interface DataSource {

    public String getName();

    public void configure( Settings2 config );

    public l_2<Result> fetch( boolean allowCached );

}
