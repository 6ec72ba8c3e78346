/*
 * Shows the signed-in user's name, email, avatar and plan, plus a menu whose rows open web pages
 * or log out. onCreate creates AuthRepository first, fills the header from SessionManager, binds
 * each menu row's icon, label and click action, and fetches the plan name in the background to
 * reveal a badge. Four rows open WebViewActivity with a page key. The logout row asks for
 * confirmation, calls AuthRepository.logout and ends on LoginActivity with the task cleared,
 * whether logout succeeds or fails.
 */
package com.selvavio.app.ui.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityProfileBinding;
import com.selvavio.app.databinding.ItemProfileMenuBinding;
import com.selvavio.app.network.AuthRepository;
import com.selvavio.app.ui.login.LoginActivity;
import com.selvavio.app.ui.webview.WebViewActivity;
import com.selvavio.app.util.AvatarLoader;
import com.selvavio.app.util.SessionManager;

/**
 * Halaman Profil.
 * <p>
 * Menu: akun, langganan, support, knowledge base (dibuka lewat WebViewActivity),
 * dan logout.
 */
public class ProfileActivity extends AppCompatActivity {

    private ActivityProfileBinding binding;
    /**
     * Created in onCreate: SessionManager needs the activity's application context.
     */
    private AuthRepository authRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout and before loadPlanBadge and doLogout, both of which use it.
        authRepository = new AuthRepository(this);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());

        bindUserHeader();
        setupMenuItems();
        loadPlanBadge();
    }

    private void bindUserHeader() {
        SessionManager session = SessionManager.getInstance(this);
        String name = session.getUserName();
        // A null or empty name shows the fallback "Pengguna"; the email is shown exactly as
        // stored.
        binding.tvUserName.setText(name != null && !name.isEmpty() ? name : "Pengguna");
        binding.tvUserEmail.setText(session.getUserEmail());
        // Initials come from the raw session name, so the fallback header name still yields "U"
        // rather than "P".
        binding.tvAvatarInitials.setText(initialsFromName(name));
        // Muat foto profil dari URL di session.
        AvatarLoader.load(this,
                session.getUserAvatarUrl(),
                binding.ivAvatarPhoto,
                binding.tvAvatarInitials);
    }

    /**
     * Takes the first letter of at most the first two words, upper-cased. Example: "  budi santoso
     * wijaya " is trimmed and split into budi, santoso, wijaya, giving "BS"; "ani" gives "A"; a
     * null or blank name gives "U".
     */
    private String initialsFromName(String name) {
        if (name == null || name.trim().isEmpty()) return "U";
        String[] parts = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            if (!parts[i].isEmpty()) {
                initials.append(Character.toUpperCase(parts[i].charAt(0)));
            }
        }
        // Falls back to "U" if no letter was appended.
        return initials.length() > 0 ? initials.toString() : "U";
    }

    /**
     * The badge is only ever made visible here; an empty plan name or an error leaves it as the
     * layout defines it.
     */
    private void loadPlanBadge() {
        authRepository.fetchPlanName(new AuthRepository.PlanCallback() {
            @Override
            public void onSuccess(String planName) {
                if (planName != null && !planName.isEmpty()) {
                    binding.badgePlan.setVisibility(View.VISIBLE);
                    binding.tvPlanBadge.setText(planName);
                }
            }

            @Override
            public void onError(String message) {
                // Badge plan opsional — error diabaikan.
            }
        });
    }

    /**
     * bindMenuRow only sets icon and label, so the logout row's colour, chevron and every click
     * listener are applied separately below.
     */
    private void setupMenuItems() {
        bindMenuRow(binding.menuAccount, R.drawable.ic_profile_user, getString(R.string.profile_menu_account));
        bindMenuRow(binding.menuSubscription, R.drawable.ic_credit_card, getString(R.string.profile_menu_subscription));
        bindMenuRow(binding.menuSupport, R.drawable.ic_headset, getString(R.string.profile_menu_support));
        bindMenuRow(binding.menuKnowledgeBase, R.drawable.ic_book, getString(R.string.profile_menu_knowledge_base));
        bindMenuRow(binding.menuLogout, R.drawable.ic_logout, getString(R.string.profile_menu_logout));

        // Label logout diberi warna danger agar beda dari menu biasa.
        binding.menuLogout.tvMenuLabel.setTextColor(getResources().getColor(R.color.danger));
        binding.menuLogout.ivChevron.setVisibility(View.GONE);

        // Each row passes its own label string as the page title and a fixed key that
        // WebViewActivity uses to pick the page.
        binding.menuAccount.getRoot().setOnClickListener(v ->
                openWebPage(R.string.profile_menu_account, "account"));
        binding.menuSubscription.getRoot().setOnClickListener(v ->
                openWebPage(R.string.profile_menu_subscription, "subscription"));
        binding.menuSupport.getRoot().setOnClickListener(v ->
                openWebPage(R.string.profile_menu_support, "support"));
        binding.menuKnowledgeBase.getRoot().setOnClickListener(v ->
                openWebPage(R.string.profile_menu_knowledge_base, "knowledge_base"));
        binding.menuLogout.getRoot().setOnClickListener(v -> confirmLogout());
    }

    private void bindMenuRow(ItemProfileMenuBinding row,
                             int iconRes, String label) {
        row.ivMenuIcon.setImageResource(iconRes);
        row.tvMenuLabel.setText(label);
    }

    /** Buka halaman lewat WebViewActivity. */
    private void openWebPage(int titleRes, String pageKey) {
        // The title is resolved to text here, so WebViewActivity receives a string rather than a
        // resource id.
        startActivity(WebViewActivity.newIntent(this, getString(titleRes), pageKey));
    }

    private void confirmLogout() {
        // The negative button has no listener, so Batal only dismisses the dialog; only the
        // positive button starts logout.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.profile_logout_confirm_title))
                .setMessage(getString(R.string.profile_logout_confirm_message))
                .setNegativeButton("Batal", null)
                .setPositiveButton(getString(R.string.profile_menu_logout), (dialog, which) -> doLogout())
                .show();
    }

    /**
     * Both callbacks go to the login screen, so after confirming the user never stays on this
     * screen, even if the server call fails.
     */
    private void doLogout() {
        authRepository.logout(new AuthRepository.SimpleCallback() {
            @Override
            public void onSuccess() {
                goToLogin();
            }

            @Override
            public void onError(String message) {
                // Tetap arahkan ke Login walau logout gagal.
                goToLogin();
            }
        });
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the whole task, so Back from the login screen cannot
        // return to the profile or any earlier screen of the session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
