package android.support.v7.app;

/** Stand-in for the shrunk name of appcompat-v7's AppCompatActivity, which it only renames. */
public class c extends AppCompatActivity {
}
