/*
 * Puts the app package's data-binding mapper into the androidx.databinding mapper chain.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.logpax_evento.v2.DataBinderMapperImpl());
    }
}
