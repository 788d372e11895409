// Stands in for androidx.databinding's runtime (an app's build generates it).
package androidx.databinding;

public interface DataBindingComponent {
}
