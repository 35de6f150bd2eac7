package androidx.databinding;

/**
 * The data-binding compiler generates this interface with a getter per binding adapter. This
 * module declares no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
