package agreement;

import android.view.View;
import android.widget.TextView;

public interface AgreementViews {

    View getAgreeButton();

    View getRejectButton();

    TextView getPolicyText();
}
