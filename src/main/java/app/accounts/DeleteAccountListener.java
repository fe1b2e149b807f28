package app.accounts;

import com.pelvidor.app.model.account.Account;
import com.pelvidor.app.plugin.PAlert;

public final class DeleteAccountListener implements PAlert.OnItemSelected {
    public final AccountAdapter adapter;
    public final Account account;

    public DeleteAccountListener(AccountAdapter adapter, Account account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnItemSelected
    public final void OnItemSelected(String item) {
        this.adapter.requestDeleteAccount(this.account, item);
    }
}
